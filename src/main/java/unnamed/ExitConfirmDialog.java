/*
 * Shows a title, a message and a confirm/cancel pair on the Trade_Dialog style, and can be closed
 * only through those two buttons. Confirm dismisses and then calls ConfirmListener.onConfirm;
 * cancel dismisses and notifies nobody.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvivik.ylb.R;

public class ExitConfirmDialog extends Dialog implements View.OnClickListener {
	private static final String TAG = ExitConfirmDialog.class.getName();
	private TextView titleView, msgView, confirmView, cancelView;
	private ConfirmListener listener;
	/**
	 * Keeps the title, message and button texts defined in the layout.
	 */
	public ExitConfirmDialog(Context context) {
		super(context, R.style.Trade_Dialog);
		setContentView(R.layout.ylb_trade_dialog_exit_confirm);
		titleView = (TextView)findViewById(R.id.title);
		msgView = (TextView)findViewById(R.id.msg);
		confirmView = (TextView)findViewById(R.id.confirm);
		confirmView.setOnClickListener(this);
		cancelView = (TextView)findViewById(R.id.cancel);
		cancelView.setOnClickListener(this);
		setCancelable(false);
	}
	
	/**
	 * Replaces all four texts. The cancel label comes from cancle and the confirm label from
	 * confirm, in that argument order.
	 */
	public ExitConfirmDialog(Context context, String title,String msg, String cancle, String confirm) {
		super(context, R.style.Trade_Dialog);
		setContentView(R.layout.ylb_trade_dialog_exit_confirm);
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(title);
		msgView = (TextView)findViewById(R.id.msg);
		msgView.setText(msg);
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
			// Dismissal happens before the callback, so the dialog is already closing when
			// onConfirm runs.
			dismiss();
			if (listener != null) {
				listener.onConfirm();
			}
		} else if (id == R.id.cancel) {
			dismiss();
		}
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}
}
