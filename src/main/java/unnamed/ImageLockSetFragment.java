/*
 * Screen for setting a gesture lock. Once the activity exists, it wires the skip and redraw
 * buttons and attaches ImageLockSetListener to the lock widget. The state shared with those
 * listeners lives in package-private fields: the prompt text, the redraw button, the accumulated
 * pattern string and drawStep, which RedrawClickListener resets to 0 to start over. The reset flag
 * is read from the fragment arguments and passed to the set listener.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.ImageLock;
import com.zenvivik.ylb.widget.ImageLockView;

public class ImageLockSetFragment extends BaseFragment implements View.OnClickListener {
	
	static final String TAG = ImageLockSetFragment.class.getName();
	
	TextView redrawButton;
	
	ImageLock imageLock;
	TextView attentionText;
	ImageLockView imageLockView;
	/**
	 * Holds the pattern entered so far; the redraw button clears it to an empty string.
	 */
	String gesturePassword;
	
	// 判断绘制手势时候的绘制步骤 
	int drawStep = 0;
	
	private TextView skipButton;
	
	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
	}
	
	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container) {
		return layoutInflater.inflate(R.layout.ylb_activity_set_image_lock, container, false);
	}

	@Override
	public final void onActivityCreated(final Bundle bundle) {
		super.onActivityCreated(bundle);
		final View view = this.rootView;
		final Intent intent = getActivity().getIntent();
		// Defaults to false; the arguments are read only when the host activity has an intent.
		boolean reset = false;
		if(intent != null) {
			// ImageLockActivity passes "reset" in the fragment arguments.
			reset = getArguments().getBoolean("reset", false);
		}
		this.attentionText = (TextView) view.findViewById(R.id.attention);
		this.skipButton = (TextView) view.findViewById(R.id.skip);
		this.skipButton.setOnClickListener(new ImageLockSkipListener(this));
		this.imageLock = (ImageLock) view.findViewById(R.id.img_lock);
		this.imageLockView = (ImageLockView) view.findViewById(R.id.img_lock_view);
		this.imageLock.setImageLockListener(new ImageLockSetListener(this, reset));
		this.redrawButton = (TextView) view.findViewById(R.id.redraw);
		this.redrawButton.setOnClickListener(new RedrawClickListener(this));
	}
	
	/**
	 * Does nothing; the buttons use their own listener classes instead.
	 */
	@Override
	public void onClick(final View view) {
	}
}
