/*
 * Shows a message with a single confirm button and cannot be closed with the back key or an
 * outside tap, so confirm is the user's only way out. Confirm dismisses first and then calls
 * ChangedPassListener.onConfirm, if one is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvivik.ylb.R;

/**
 * 显示提示信息的确认对话框
 * 
 *
 */
public class ChangedPassDialog extends Dialog implements View.OnClickListener {
	private static final String TAG = ChangedPassDialog.class.getName();
	private TextView msgView, confirmView;
	private ChangedPassListener listener;
	
	public ChangedPassDialog(Context context, String msg) {
		super(context, R.style.Trade_Dialog);
		setContentView(R.layout.ylb_trade_dialog_changed_pass);
		msgView = (TextView)findViewById(R.id.msg);
		msgView.setText(msg);
		confirmView = (TextView)findViewById(R.id.confirm);
		confirmView.setOnClickListener(this);
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id are ignored.
		if (v.getId() == R.id.confirm) {
			dismiss();
			if (listener != null) {
				listener.onConfirm();
			}
		}
	}

	public void setListener(ChangedPassListener listener) {
		this.listener = listener;
	}
}
