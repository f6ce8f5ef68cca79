/*
 * Maps each radio button of the two performance chart groups to a chart load. Group 1 buttons call
 * loadChart with 0 as the first argument, and group 2 buttons use 1. Within each group the four
 * buttons pass 1, 3, 6 and 12 in order, so, for example, the third button of group 2 calls
 * loadChart(activity, 1, 6).
 */
package unnamed;

import android.widget.RadioGroup;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.PerformanceInfoActivity;

public final class PerformanceRadioListener implements RadioGroup.OnCheckedChangeListener
{
	final PerformanceInfoActivity activity;

	public PerformanceRadioListener(PerformanceInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// An id matching no button does nothing, so clearing a group's selection starts no load.
		if (checkedId == R.id.perfomance_info_radio_group1_01)
			PerformanceInfoActivity.loadChart(this.activity, 0, 1);
		else if (checkedId == R.id.perfomance_info_radio_group1_02)
			PerformanceInfoActivity.loadChart(this.activity, 0, 3);
		else if (checkedId == R.id.perfomance_info_radio_group1_03)
			PerformanceInfoActivity.loadChart(this.activity, 0, 6);
		else if (checkedId == R.id.perfomance_info_radio_group1_04)
			PerformanceInfoActivity.loadChart(this.activity, 0, 12);
		else if (checkedId == R.id.perfomance_info_radio_group2_01)
			PerformanceInfoActivity.loadChart(this.activity, 1, 1);
		else if (checkedId == R.id.perfomance_info_radio_group2_02)
			PerformanceInfoActivity.loadChart(this.activity, 1, 3);
		else if (checkedId == R.id.perfomance_info_radio_group2_03)
			PerformanceInfoActivity.loadChart(this.activity, 1, 6);
		else if (checkedId == R.id.perfomance_info_radio_group2_04)
			PerformanceInfoActivity.loadChart(this.activity, 1, 12);
	}
}
