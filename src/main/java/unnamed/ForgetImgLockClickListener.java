package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.zenvivik.ylb.R;

/**
 * Asks for confirmation before the forgotten-pattern relogin. Confirm relogins and cancel only
 * closes the dialog.
 */
final class ForgetImgLockClickListener implements View.OnClickListener {
	final ImageLockFragment owner;

	private ForgetImgLockClickListener(ImageLockFragment imageLockFragment) {
		this.owner = imageLockFragment;
	}

	ForgetImgLockClickListener(ImageLockFragment imageLockFragment, byte b) {
		this(imageLockFragment);
	}

	@Override
	public final void onClick(View view) {
		String tag = ImageLockFragment.TAG;
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
		builder.setMessage("忘记手势密码，需重新登录。");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new ForgetDialogConfirmListener(this));
		builder.setNegativeButton("取消", new ForgetDialogCancelListener(this));
		AlertDialog create = builder.create();
		create.show();
		// Buttons exist only after show(), so they are styled here. -1 is BUTTON_POSITIVE and -2
		// is BUTTON_NEGATIVE.
		Button button = create.getButton(-1);
		button.setTextSize(18.0f);
		button.setTextColor(this.owner.app.getResources().getColor(R.color.color_link));
		button = create.getButton(-2);
		button.setTextSize(18.0f);
		button.setTextColor(this.owner.app.getResources().getColor(R.color.color_link));
	}
}
