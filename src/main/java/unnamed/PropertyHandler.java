/*
 * Applies asset query results to PropertyFragment's views on the handler's thread. Message 0
 * carries an AssetSummary: its five asset totals are shown with two decimals, and its five profit
 * figures are shown signed and coloured through DisplayUtils.colorForChange. Message 1 carries an
 * error text, which is shown as a toast. Both cases stop the pull-to-refresh spinner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class PropertyHandler extends Handler
{

	final PropertyFragment fragment;
	
	PropertyHandler(PropertyFragment fragment)
	{
		// The no-argument Handler constructor binds to the Looper of the creating thread, so the
		// fragment must be constructed on the main thread for these view updates to run there.
		super();
		this.fragment = fragment;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
			case 0:
				// A null payload skips the view updates but still falls through to stop the
				// spinner and set dataLoaded.
				if (message.obj != null)
				{
					AssetSummary summary = (AssetSummary) message.obj;
					if (summary != null)
					{
						fragment.allAssetText.setText(DisplayUtils
								.formatTwoDecimals(summary.getTotalasset()));
						fragment.allProfitText
								.setText(DisplayUtils
										.formatSignedTwoDecimals(Double.valueOf(summary.getTotalassetprofit())));
						fragment.allProfitText.setTextColor(DisplayUtils
								.colorForChange(Double.valueOf(summary.getTotalassetprofit())));

						fragment.dingqiAssetText.setText(DisplayUtils
								.formatTwoDecimals(summary.getMoneytotal()));
						fragment.dingqiProfitText
								.setText(DisplayUtils
										.formatSignedTwoDecimals(Double.valueOf(summary.getMoneytotalprofit())));
						fragment.dingqiProfitText.setTextColor(DisplayUtils
								.colorForChange(Double.valueOf(summary.getMoneytotalprofit())));

						fragment.huoqiAssetText.setText(DisplayUtils
								.formatTwoDecimals(summary.getLiveassert_total()));
						fragment.huoqiProfitText.setText(DisplayUtils
								.formatSignedTwoDecimals(Double.valueOf(summary.getLivehistoryincome())));
						fragment.huoqiProfitText.setTextColor(DisplayUtils
								.colorForChange(Double.valueOf(summary.getLivehistoryincome())));

						fragment.jijinAssetText.setText(DisplayUtils
								.formatTwoDecimals(summary.getFundtotal()));
						fragment.jijinProfitText
								.setText(DisplayUtils
										.formatSignedTwoDecimals(Double.valueOf(summary.getFundtotalprofit())));
						fragment.jijinProfitText.setTextColor(DisplayUtils
								.colorForChange(Double.valueOf(summary.getFundtotalprofit())));

						fragment.yingLiBaoAssetText
								.setText(DisplayUtils
										.formatTwoDecimals(summary.getXjbtotal()));
						fragment.yingLiBaoProfitText
								.setText(DisplayUtils
										.formatSignedTwoDecimals(Double.valueOf(summary.getXjbtotalprofit())));
						fragment.yingLiBaoProfitText
								.setTextColor(DisplayUtils
										.colorForChange(Double.valueOf(summary
												.getXjbtotalprofit())));
					}
				}
				fragment.refreshLayout.finishRefreshing();
				fragment.dataLoaded = true;
				break;

			case 1:
			{
				// This is the fallback text when a failure carries no message. dataLoaded is left
				// unchanged, so after a failed first load the next onCreateView starts refreshing
				// again.
				String msg = "连接错误";
				if (message.obj != null)
				{
					msg = (String) message.obj;
				}
				fragment.showToast(msg);
				fragment.refreshLayout.finishRefreshing();
				break;
			}
		}
	}
}
