/*
 * Routes taps in PropertyFragment to detail screens. The cash product row and the title's right
 * text each open their own activity, while the three wealth rows share one activity and are told
 * apart by an integer extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;
import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;

final class PropertyClickListener
	implements View.OnClickListener
{
	
	final PropertyFragment fragment;
	
	PropertyClickListener(PropertyFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	public final void onClick(View view)
	{
		// Dispatch is by view id, so a view with any other id is ignored. One listener instance
		// serves all five views the fragment wires to it.
		int resId = view.getId();
		if (resId == R.id.property_ly_yinglibao)
		{
			fragment.startActivity(new Intent(fragment.getActivity(), PropertyYingLiBaoActivity.class));
		}
		else if (resId == R.id.property_ly_licai_huoqi)
		{
			Intent intent = new Intent(fragment.getActivity(), PropertyLiCaiActivity.class);
			// These values must stay in step across the three branches: huoqi sends licai_type 1,
			// dingqi sends 0 and jijin sends 2.
			intent.putExtra("licai_type", 1);
			fragment.startActivity(intent);
		}
		else if (resId == R.id.property_ly_licai_dingqi)
		{
			Intent intent = new Intent(fragment.getActivity(), PropertyLiCaiActivity.class);
			intent.putExtra("licai_type", 0);
			fragment.startActivity(intent);
		}
		else if (resId == R.id.property_ly_licai_jijin)
		{
			Intent intent = new Intent(fragment.getActivity(), PropertyLiCaiActivity.class);
			intent.putExtra("licai_type", 2);
			fragment.startActivity(intent);
		}
		else if (resId == R.id.title_tv_right)
		{
			fragment.startActivity(new Intent(fragment.getActivity(), TradeRecordActivity.class));
		}
	}
}
