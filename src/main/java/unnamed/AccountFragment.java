/*
 * Builds the account screen. It inflates the layout, hides the title's side areas, wires the rows
 * to one shared AccountClickListener and seeds the two switches from the UserInfo singleton. It
 * then queues a GET for user info, whose UserInfoCallback fills userInfoView and tradePwView. The
 * package-private fields are state that the listener and callback classes read and write through
 * owner. For example, the password listeners set checkPwRequest and LoginVerifyCallback detaches
 * it. The logout path calls listener directly, so setListener has to be called before the user
 * confirms an exit.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.widget.MySwitchButton;

public class AccountFragment extends BaseFragment {

    static final String TAG = AccountFragment.class.getName();
    
    TextView userInfoView;
    TextView bankCardView;
    TextView aboutView;
    private TextView quitView;
    private TextView recommendView;
    TextView tradePwView;
    private TextView loginPwView;
    
    MySwitchButton autoLoginSwitch;
    MySwitchButton imageLockSwitch;
    
    /**
     * Kept on the fragment so each callback can pass the same request object to showLoading and
     * detachRequest.
     */
    GetRequest userInfoRequest;
    PostRequest checkPwRequest;
    
    private boolean loaded = false;
    
    /**
     * Host callback told when the user logs out; LogoutConfirmListener reads it from here.
     */
    public AccountListener listener;
    
    private View.OnClickListener clickListener;
    
    private LinearLayout leftLayout;
    private TextView titleCenter;
    private RelativeLayout titleRightLayout;
    
    public AccountFragment(){
        super();
        // Created once in the constructor, so every row wired below shares one listener bound to
        // this fragment.
        clickListener = new AccountClickListener(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the root's layout params are not resolved against container.
        View view = inflater.inflate(com.zenvivik.ylb.R.layout.ylb_fragment_account, null);
        
        leftLayout = (LinearLayout) view.findViewById(com.zenvivik.ylb.R.id.title_ly_left);
        leftLayout.setVisibility(View.GONE);
        
        titleCenter = (TextView) view.findViewById(com.zenvivik.ylb.R.id.title_tv_center);
        titleCenter.setText("我的账户");
        titleRightLayout = (RelativeLayout) view.findViewById(com.zenvivik.ylb.R.id.title_rl_right);
        titleRightLayout.setVisibility(View.GONE);
        
        userInfoView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.account_tv_user_info);
        tradePwView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.tv_trade_pw);
        loginPwView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.tv_login_pw);
        bankCardView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.account_bank_card);
        aboutView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.account_tv_about);
        bankCardView.setOnClickListener(clickListener);
        aboutView.setOnClickListener(clickListener);
        tradePwView.setOnClickListener(clickListener);
        loginPwView.setOnClickListener(clickListener);
        quitView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.account_tv_quit);
        quitView.setOnClickListener(clickListener);
        
        autoLoginSwitch = (MySwitchButton) view.findViewById(com.zenvivik.ylb.R.id.auto_login);
        // setChecked runs before the change listener is attached, so loading the stored value
        // cannot trigger the listener and pop a password dialog. The image-lock switch below
        // follows the same order.
        autoLoginSwitch.setChecked(UserInfo.getInstance().isAutologin());
        
        autoLoginSwitch.setOnCheckedChangeListener(new AutoLoginCheckedListener(this));
        
        imageLockSwitch = (MySwitchButton) view.findViewById(com.zenvivik.ylb.R.id.image_lock);
        imageLockSwitch.setChecked(UserInfo.getInstance().isImglock());
        imageLockSwitch.setOnCheckedChangeListener(new ImageLockCheckedListener(this));
        
        recommendView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.account_tv_recommend);
        recommendView.setOnClickListener(new RecommendClickListener(this));
        
        // Both ids are inserted into the path by String.format. For example, userid 42 and session
        // abc give "/api/user/info/42?sessionid=abc", which is then passed to UrlBuilder.
        String apiUrl = String.format("/api/user/info/%s?sessionid=%s", UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid());
        userInfoRequest = new GetRequest(UrlBuilder.buildUrl(apiUrl, null), new UserInfoCallback(this));
        // Queued last, after all the views that UserInfoCallback writes to have been assigned.
        addRequest(userInfoRequest);
        return view;
    }

    /**
     * Replaces any earlier listener. Only the most recent one is told about a logout.
     */
    public void setListener(AccountListener listener){
        this.listener = listener;
    }

}
