/*
 * Asks for a password in a non-cancelable dialog with a title and two relabelled buttons. Confirm
 * with an empty field is ignored and the dialog stays open. Otherwise confirm dismisses and hands
 * the EditText itself to PasswordConfirmListener.onConfirm, so the listener reads the text. Cancel
 * dismisses and calls onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvivik.ylb.R;

//输入密码的确认对话框
public class PasswordConfirmDialog extends Dialog implements View.OnClickListener {
	private static final String TAG = PasswordConfirmDialog.class.getName();
	private TextView titleView, confirmView, cancelView;
	private EditText passwdInput;
	private PasswordConfirmListener listener;
	/**
	 * The argument order is title, cancel label, confirm label.
	 */
	public PasswordConfirmDialog(Context context, String title,String cancle, String confirm) {
		super(context, R.style.Trade_Dialog);
		setContentView(R.layout.ylb_password_confirm_dialog);
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(title);
		
		//密码输入框
		passwdInput = (EditText)findViewById(R.id.passwd);
		
		confirmView = (TextView)findViewById(R.id.confirm);
		confirmView.setText(confirm);
		confirmView.setOnClickListener(this);
		cancelView = (TextView)findViewById(R.id.cancel);
		cancelView.setText(cancle);
		cancelView.setOnClickListener(this);
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.confirm) {
			if(StringUtils.isEmpty(passwdInput.getText().toString())){
				return;
			}
			// The view is passed after dismissal, and its text can still be read from the
			// EditText.
			dismiss();
			if (listener != null) {
				listener.onConfirm(passwdInput);
			}
		} else if (id == R.id.cancel) {
			dismiss();
			if (listener != null) {
				listener.onCancel();
			}
		}
	}

	public void setListener(PasswordConfirmListener listener) {
		this.listener = listener;
	}
}
