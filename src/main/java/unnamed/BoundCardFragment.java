/*
 * Shows the "no bank card bound yet" screen by reusing the registration-success layout and
 * rewriting its texts. The bind button leads either to real-name entry or straight to card
 * binding. Views are looked up in onActivityCreated, so onClick relies on that having run.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * 绑定银行卡界面
 */
public final class BoundCardFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout titleLeftLayout;
    private TextView titleView;
    private RelativeLayout titleRightLayout;
    private Button completeButton;
    private TextView registHintView;
    private TextView infoTextView;
    private TextView cardHintView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the returned view is added to container by the caller rather
        // than here.
        return inflater.inflate(R.layout.ylb_fragment_regist_sucess, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every lookup below reads from rootView, inherited from BaseFragment, so the view
        // hierarchy must already exist.
        View v = rootView;
        titleLeftLayout = (LinearLayout)v.findViewById(R.id.title_ly_left);
        titleView = (TextView)v.findViewById(R.id.title_tv_center);
        titleView.setText("我的银行卡");

        titleRightLayout = (RelativeLayout)v.findViewById(R.id.title_rl_right);
        titleRightLayout.setVisibility(View.GONE);

        completeButton = (Button)v.findViewById(R.id.complete);
        registHintView = (TextView)v.findViewById(R.id.tv_bound_regist);
        infoTextView = (TextView)v.findViewById(R.id.textView1);
        cardHintView = (TextView)v.findViewById(R.id.textView2);

        // INVISIBLE keeps the hidden registration hint's space. The texts below and the large card
        // icon above the second hint adapt the shared layout to the bind-card case.
        registHintView.setVisibility(View.INVISIBLE);
        completeButton.setText("立刻绑定");
        infoTextView.setText("绑定银行卡立享盈利宝高收益理财服务");
        cardHintView.setText("您还没有绑定过银行卡");
        cardHintView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.big_card, 0, 0);

        titleLeftLayout.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.title_ly_left:
            goBack();
            break;

        case R.id.complete:
            UserInfo user = UserInfo.getInstance();
            // A nonzero needidnumber sends the user to the real-name form first, with
            // UPDATE_TYPE_REALNAME under BUNDLE_PARAM_UPDATE_TYPE. Only zero opens card binding
            // directly.
            if (user.getNeedidnumber() != 0) {
                Intent intent = new Intent(activity, UpdateUserInfoActivity.class);
                intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_REALNAME);
                startActivity(intent);
            } else {
                startActivity(new Intent(activity, BoundCardOfBankActivity.class));
            }
            break;

        default:
            break;
        }
    }

}
