package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.BaseActivity;

/**
 * Mutable holder. The constructor sets only activity and fund, and the other fields keep their
 * defaults.
 */
public final class ActivityAction {
	public BaseActivity activity;
	public View view;
	public String fundName;
	public FundProduct fund;
	public String fundCode;
	public int productType;
	public int baseFund;

	public ActivityAction(BaseActivity activity, FundProduct fund) {
		this.activity = activity;
		this.fund = fund;
	}
}
