/*
 * Hosts the pattern lock screen. onActivityCreated reads the "unlock" extra from the launching
 * intent and shows the user's name and mobile. It then wires ImageLockCallback on the lock widget
 * to check patterns against the stored lock string. It also wires ForgetImgLockClickListener to
 * the forgot link and OtherAccountClickListener to the switch-account link. Those listeners read
 * imageLock, attentionView and app from this fragment, so they rely on this setup having run.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.widget.ImageLock;

public class ImageLockFragment extends BaseFragment {
    static final String TAG = ImageLockFragment.class.getName();
    /**
     * ImageLockCallback reads the entered pattern from this widget.
     */
    ImageLock imageLock;
    /**
     * ImageLockCallback writes the remaining-attempts message here after a wrong pattern.
     */
    TextView attentionView;
    private TextView userInfoView;
    private TextView forgetView;
    private TextView otherAccountView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.ylb_activity_image_lock, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = this.rootView;
        // This stays false when the activity has no intent or no such extra. It decides whether a
        // correct pattern only finishes the screen.
        boolean fromUnlock = false;
        Intent intent = this.activity.getIntent();
        if (intent != null) {
            fromUnlock = intent.getBooleanExtra("unlock", false);
        }
        this.imageLock = (ImageLock) view.findViewById(R.id.img_lock);
        this.userInfoView = (TextView) view.findViewById(R.id.user_info);
        this.attentionView = (TextView) view.findViewById(R.id.attention);
        String username = UserInfo.getInstance().getUsername();
        String mobile = UserInfo.getInstance().getMobile();
        String imagelockstr = UserInfo.getInstance().getImagelockstr();
        // With no mobile or no stored lock string, the user is sent to LoginActivity. The listeners
        // below are still attached.
        if (StringUtils.isBlank(mobile) || StringUtils.isBlank(imagelockstr)) {
            Intent loginIntent = new Intent(this.activity, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
        } else {
            // A blank username becomes empty text, so the label then starts with a line break
            // followed by the mobile.
            if (StringUtils.isBlank(username)) {
                username = "";
            }
            this.userInfoView.setText(new StringBuilder(String.valueOf(username)).append("\n").append(mobile).toString());
        }
        // The callback gets the lock string read above, so a later change in UserInfo is not seen
        // by this callback.
        this.imageLock.setImageLockListener(new ImageLockCallback(this, imagelockstr, fromUnlock));
        View.OnClickListener forgetImgLockClickListener = new ForgetImgLockClickListener(this);
        this.forgetView = (TextView) view.findViewById(R.id.forget_img_lock);
        this.forgetView.setOnClickListener(forgetImgLockClickListener);
        View.OnClickListener otherAccountClickListener = new OtherAccountClickListener(this);
        this.otherAccountView = (TextView) view.findViewById(R.id.other_account);
        this.otherAccountView.setOnClickListener(otherAccountClickListener);
    }
}
