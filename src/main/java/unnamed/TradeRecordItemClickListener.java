package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvivik.ylb.activity.RecordInfoActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;

/**
 * Opens record details for the tapped row.
 */
public final class TradeRecordItemClickListener implements android.widget.AdapterView.OnItemClickListener {


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent = new Intent(activity,RecordInfoActivity.class);
		
		// The row's SectionRow holds the index into the presenter's trade list; a date header row
		// opens the first record of its day.
		int tradeid = TradeRecordActivity.getRecordPresenter(activity).result.getTradeList().get(((SectionRow) parent.getItemAtPosition(position)).position).getId();

		
		intent.putExtra("tradeid",tradeid);
		activity.startActivity(intent);
	}
	
	final TradeRecordActivity activity;

	public TradeRecordItemClickListener(TradeRecordActivity tradeactivity)
	{
		super();
		activity = tradeactivity;
	}
}
