/*
 * Callbacks from PasswordConfirmDialog, each called after the dialog has been dismissed.
 */
package unnamed;

import android.widget.EditText;

/**
 * 密码确认对话框回调
 * 
 * 
 */
public interface PasswordConfirmListener {
	void onCancel();
	void onConfirm(EditText passwdInput);
}
