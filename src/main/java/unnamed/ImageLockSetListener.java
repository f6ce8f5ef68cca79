/*
 * Runs the two-draw gesture setup of ImageLockSetFragment, with the fragment's drawStep as shared
 * state. At step 0 the first pattern is recorded and the step moves to 1. At step 1 the second
 * draw is compared with the first. A match stores the pattern in UserInfo, saves the session, and
 * then either closes the screen or, outside the settings flow, opens HomeActivity. Patterns
 * shorter than four cells are refused at either step.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.HomeActivity;

/**
 * 图形密码操作监听
 */
final class ImageLockSetListener implements ImageLockListener {

	private final boolean fromSettings;
	final ImageLockSetFragment outer;

	ImageLockSetListener(final ImageLockSetFragment fragment, final boolean fromSettings) {
		super();
		this.outer = fragment;
		this.fromSettings = fromSettings;
	}

	@Override
	public final void onPatternEntered(final int[] pattern) {
			// Patterns reach the view only during the first draw and are ignored at step 1.
			if(this.outer.drawStep == 0) {
				this.outer.imageLockView.onPatternEntered(pattern);
				return;
			}
		return;
	}
	
	/**
	 * 手势绘制完成
	 */
	@Override
	public final void onLockCleared() {
		final String imgLockPasswd = this.outer.imageLock.getImgLockPasswd();
		// Length is checked before the step, so a short first draw keeps drawStep at 0 and a short
		// second draw keeps the recorded first pattern.
		if(imgLockPasswd.length() >= 4) {
			if(this.outer.drawStep == 0) {
				this.outer.gesturePassword = imgLockPasswd;
				this.outer.drawStep = 1;
				this.outer.attentionText.setText("再次绘制手势密码");// drawStep = 1
				return;
			}
			// On a mismatch, drawStep stays 1 and gesturePassword is kept, so the next draw is
			// compared with the same first pattern.
			if(imgLockPasswd.equals(this.outer.gesturePassword)) {
				this.outer.attentionText.setText("手势密码设置成功");
				// 设置用户手势密码
				UserInfo.getInstance().setImglock(true);
				// 设置本地密码到缓存
				UserInfo.getInstance().setImagelockstr(this.outer.gesturePassword);
				// Saved only after both UserInfo fields are set, so the session holds the flag and
				// the pattern together.
				this.outer.app.saveSession();
				if(this.fromSettings) {
					// 当前页面直接关闭
					this.outer.getActivity().finish();
					return;
				}
				AppState.showIntroduce = false;
				this.outer.startActivity(new Intent(this.outer.getActivity(), HomeActivity.class));
				this.outer.getActivity().finish();
				return;
			} else {
				//	检查前后两次绘制的手势密码不一致 重新绘制
				this.outer.attentionText.setText("两次绘制不一致，请重新绘制");
				this.outer.redrawButton.setVisibility(View.VISIBLE);
				return;
			}
		}
		// 警告用户手势密码最少4位，重新输入
		this.outer.attentionText.setText("手势密码至少4位,请重新输入");
		return;
	}
}
