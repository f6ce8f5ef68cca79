/*
 * Shows the result of binding a bank card, using the static registSuccess flag to pick the success
 * or failure texts. onActivityCreated binds the title bar and buttons and stops touches on its
 * root view from passing through. onClick routes the back area, the browse button and the complete
 * button. On success the complete button opens HomeActivity with the "boundsucess" extra and
 * finishes this activity. On failure it pops this fragment so the user can bind the card again.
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
import com.zenvivik.ylb.activity.HomeActivity;

public final class RegistSuccessFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Being static, it outlives any single fragment. onActivityCreated reads it to set the texts
     * and onClick reads it again, so if it changed in between, the button text and its action
     * would disagree.
     */
    public static boolean registSuccess = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.ylb_fragment_regist_sucess, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = this.rootView;
        // A touch listener that returns true takes taps on the root view's background, so they
        // don't reach views beneath it in the same container.
        view.setOnTouchListener(new NoTouchListener(this));
        this.titleLeftLayout = (LinearLayout) view.findViewById(R.id.title_ly_left);
        this.titleLeftLayout.setOnClickListener(this);
        this.titleView = (TextView) view.findViewById(R.id.title_tv_center);
        this.titleRightLayout = (RelativeLayout) view.findViewById(R.id.title_rl_right);
        this.titleRightLayout.setVisibility(View.GONE);
        this.completeButton = (Button) view.findViewById(R.id.complete);
        this.completeButton.setOnClickListener(this);
        this.boundRegistView = (TextView) view.findViewById(R.id.tv_bound_regist);
        this.messageView = (TextView) view.findViewById(R.id.textView2);
        this.hintView = (TextView) view.findViewById(R.id.textView1);
        this.browseButton = (Button) view.findViewById(R.id.guangguang);
        this.browseButton.setOnClickListener(this);
        // INVISIBLE rather than GONE, so these views still take up their layout space.
        this.hintView.setVisibility(View.INVISIBLE);
        this.boundRegistView.setVisibility(View.INVISIBLE);
        // On success the browse button is made visible. On failure its
        // visibility is left as the layout sets it.
        if (registSuccess) {
            this.titleView.setText("绑卡成功");
            this.browseButton.setVisibility(View.VISIBLE);
            this.messageView.setText("恭喜您，成功绑定银行卡");
            this.completeButton.setText("进入主页");
            return;
        }
        this.titleView.setText("绑卡失败");
        this.messageView.setText("抱歉，您本次绑定银行卡不成功");
        // The warning drawable goes in the top slot, above the failure message.
        this.messageView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tanhao, 0, 0);
        this.completeButton.setText("重新绑定银行卡");
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_ly_left:
                getFragmentManager().popBackStack();
                return;
            case R.id.guangguang: {
                // Unlike the complete button on success, this opens home without the "boundsucess"
                // extra.
                Intent intent = new Intent(this.activity, HomeActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
            case R.id.complete:
                // The flag is read again here, so the action matches the text set in
                // onActivityCreated only while the flag is unchanged.
                if (registSuccess) {
                    Intent intent = new Intent(this.activity, HomeActivity.class);
                    intent.putExtra("boundsucess", true);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return;
                }
                getFragmentManager().popBackStack();
                return;
            default:
                return;
        }
    }

    private TextView titleView;
    private TextView messageView;
    private TextView hintView;
    private TextView boundRegistView;
    private LinearLayout titleLeftLayout;
    private RelativeLayout titleRightLayout;
    private Button browseButton;
    private Button completeButton;
}
