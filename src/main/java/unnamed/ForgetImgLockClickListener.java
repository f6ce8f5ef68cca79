/*
 * Responds to the forgot-pattern link on ImageLockFragment with a confirm dialog. Its positive
 * button sends the user to login and its negative button just closes it. After the dialog is
 * shown, both buttons get a larger text size and the link colour from the app resources.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.zenvivik.ylb.R;

final class ForgetImgLockClickListener implements View.OnClickListener {
	final ImageLockFragment owner;

	ForgetImgLockClickListener(ImageLockFragment imageLockFragment) {
		this.owner = imageLockFragment;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is built on the fragment's activity, so this click must come while the
		// fragment is attached.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
		builder.setMessage("忘记手势密码，需重新登录。");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new ForgetDialogConfirmListener(this));
		builder.setNegativeButton("取消", new ForgetDialogCancelListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
		// Buttons exist only after show(), so they are styled here.
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setTextSize(18.0f);
		button.setTextColor(this.owner.app.getResources().getColor(R.color.color_link));
		button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		button.setTextSize(18.0f);
		button.setTextColor(this.owner.app.getResources().getColor(R.color.color_link));
	}
}
