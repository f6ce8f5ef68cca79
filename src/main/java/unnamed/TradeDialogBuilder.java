/*
 * Builds, but does not show, a non-cancelable dialog from the exit-confirm layout, with a title, a
 * message and zero, one or two buttons; callers show it through the public dialog field. The
 * buttons array decides the layout, and each label is paired by index with an entry in listeners.
 * A null listener falls back to a ButtonDismissClickListener holding this builder.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvivik.ylb.R;

public final class TradeDialogBuilder {
	public TradeDialogBuilder(Context context, String title,CharSequence msg, String buttons[], View.OnClickListener listeners[]) {
		this.context = context;
		this.title = title;
		dialog = new Dialog(context, R.style.Trade_Dialog);
		dialog.setCancelable(false);
		// An empty BitmapDrawable draws nothing, so it replaces the theme's window background and
		// only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		view = LayoutInflater.from(context).inflate(R.layout.ylb_trade_dialog_exit_confirm, null);
		dialog.setContentView(view);
		titleView = (TextView)dialog.findViewById(R.id.title);
		titleView.setText(title);
		msgView = (TextView)dialog.findViewById(R.id.msg);
		msgView.setText(msg);
		TextView cancelView = (TextView)dialog.findViewById(R.id.cancel);
		TextView confirmView = (TextView)dialog.findViewById(R.id.confirm);
		// Both buttons start hidden, and each case below reveals only what it uses. A buttons
		// array of three or more matches no case and leaves both hidden.
		cancelView.setVisibility(View.GONE);
		confirmView.setVisibility(View.GONE);
		if(buttons == null) {
			setupCloseButton(cancelView);
		} else {
			switch(buttons.length) {
			case 0:
				setupCloseButton(cancelView);
				break;
			case 1:
				confirmView.setVisibility(View.VISIBLE);
				if(buttons[0] == null) {
					confirmView.setText("确定");
				} else {
					confirmView.setText(buttons[0]);
				}
				// listeners must be non-null and at least as long as buttons, or this index
				// throws.
				bindButton(listeners[0], confirmView);
				break;
			case 2:
				cancelView.setVisibility(View.VISIBLE);
				confirmView.setVisibility(View.VISIBLE);
				cancelView.setText(buttons[0]);
				confirmView.setText(buttons[1]);
				bindButton(listeners[0], cancelView);
				bindButton(listeners[1], confirmView);
				break;
			}
		}
	}

	private void setupCloseButton(TextView cancelView) {
		cancelView.setVisibility(View.VISIBLE);
		cancelView.setText("关闭");
		cancelView.setOnClickListener(new DismissClickListener(this));
	}
	
	private void bindButton(android.view.View.OnClickListener listener, TextView button) {
		if (listener == null)
			button.setOnClickListener(new ButtonDismissClickListener(this));
		else
			button.setOnClickListener(listener);
	}

	public Dialog dialog;
	TextView titleView;
	TextView msgView;
    private Context context;
    private String title;
    private View view;
}
