/*
 * Shows the quick-pay bank channels the user can choose from. onActivityCreated sets up the title
 * bar with a back area and no right part. It reads the channel list from the "MyBoundBankResult"
 * argument and binds it through BoundBankAdapter. The adapter reads bankIcons from this fragment
 * and BoundBankItemClickListener reads bankList, so both fields are set before the list is shown.
 * Tapping the back area pops this fragment off the back stack.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;

import java.util.HashMap;
import java.util.List;

public final class BoundBankFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Maps channel numbers to drawable ids. BoundBankAdapter.getView reads it for each row's icon,
     * and it is filled from MyApplication in onActivityCreated.
     */
    HashMap<String, Integer> bankIcons;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.ylb_fragment_bound_bank, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = this.rootView;
        Activity activity = this.activity;
        // Hides any soft keyboard left open by the view that still has focus.
        if (!(activity == null || activity.getCurrentFocus() == null)) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                // isActive() keeps the hide call for the case where an input method is attached.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        this.titleLeftLayout = (LinearLayout) view.findViewById(R.id.title_ly_left);
        this.titleLeftLayout.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.title_tv_center)).setText("选择银行");
        ((RelativeLayout) view.findViewById(R.id.title_rl_right)).setVisibility(View.GONE);
        this.boundBankList = (ListView) view.findViewById(R.id.lv_boundbank);
        this.bankIcons = MyApplication.getBankIcons();
        // getArguments() is read without a check, so the fragment must be created with arguments
        // that hold this serializable list.
        this.bankList = (List) getArguments().getSerializable("MyBoundBankResult");
        // The adapter gets this fragment, for bankIcons and its string resource, and the same
        // bankList the click listener indexes. This keeps row positions and tap positions in step.
        BoundBankAdapter boundBankAdapter = new BoundBankAdapter(this, this.app, this.bankList);
        this.boundBankList.setAdapter(boundBankAdapter);
        this.boundBankList.setOnItemClickListener(this.itemClickListener);
    }

    @Override
    public final void onClick(View view) {
        // Only the title's left area is handled, and any other id does nothing.
        switch (view.getId()) {
            case R.id.title_ly_left:
                getFragmentManager().popBackStack();
                return;
            default:
                return;
        }
    }

    /**
     * This is the list the adapter displays, and BoundBankItemClickListener indexes it by the
     * tapped row's position.
     */
    List<QuickPayChannel> bankList;
    private LinearLayout titleLeftLayout;
    private ListView boundBankList;
    /**
     * Built in the field initializer, so it already exists when onActivityCreated attaches it to the list.
     */
    AdapterView.OnItemClickListener itemClickListener = new BoundBankItemClickListener(this);
}
