/*
 * Shows a two-choice sheet with a cancel entry, sized to seven eighths of the display width and
 * animated with the Dialog_anim style. A tap on the first or second entry reports index 0 or 1 to
 * the registered ChangeDivListener and then dismisses, while cancel only dismisses. The listener
 * may be set any time before the tap, and no callback fires if none is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvivik.ylb.R;

/**
 * 从底部弹出的二选一对话框
 * 
 *
 */
public final class ChangeDivDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private ChangeDivListener listener;
	
	public ChangeDivDialog(Context context) {
		this(context, R.style.Change_div_dialog);
	}
	
	private ChangeDivDialog(Context context, int theme) {
		super(context, R.style.Change_div_dialog);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View main = inflater.inflate(R.layout.ylb_change_div, null);
		
		TextView tvNomal = (TextView) main.findViewById(R.id.change_div_tv_01);
		TextView tvSimple = (TextView) main.findViewById(R.id.change_div_tv_02);
		TextView tvCancel = (TextView) main.findViewById(R.id.change_div_tv_cancel);
		
		setContentView(main);
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		int pw = wm.getDefaultDisplay().getWidth();
		int ph = wm.getDefaultDisplay().getHeight();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // pw>>3 is pw/8 rounded down, so a 1080-pixel-wide display gives 1080 - 135 = 945 pixels.
        lp.width = pw-(pw>>3);
        lp.y = ph;
        window.setWindowAnimations(R.style.Dialog_anim);
        window.setAttributes(lp);
		tvNomal.setOnClickListener(this);
		tvSimple.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
		// Taps outside do not close it, but the back key still can, since cancelable is left at
		// its default.
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.change_div_tv_01) {
			if (listener != null) {
				listener.onSelect(0);
			}
			// The listener runs before dismissal, so the dialog is still showing when onSelect is
			// called.
			super.dismiss();
		} else if (id == R.id.change_div_tv_02) {
			if (listener != null) {
				listener.onSelect(1);
			}
			super.dismiss();
		} else if (id == R.id.change_div_tv_cancel) {
			super.dismiss();
		}
	}

	public void setListener(ChangeDivListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
