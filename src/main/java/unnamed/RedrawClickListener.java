/*
 * Restarts gesture drawing on the set-lock screen: it hides the redraw button, restores the
 * prompt, and resets the fragment's step counter and pattern buffer by writing its package-private
 * fields directly.
 */
package unnamed;

import android.view.View;

/**
 * 重新绘制按钮的监听器
 */
final class RedrawClickListener implements View.OnClickListener {

	final ImageLockSetFragment fragment;

	RedrawClickListener(final ImageLockSetFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		// 控制重新绘制按钮的显示和隐藏
		this.fragment.redrawButton.setVisibility(View.GONE);
		// 设置标题
		this.fragment.attentionText.setText("绘制手势密码");
		// 设置当前绘制手势密码的步骤
		this.fragment.drawStep = 0;
		// 清空当前的缓存
		this.fragment.gesturePassword = "";
	}
}
