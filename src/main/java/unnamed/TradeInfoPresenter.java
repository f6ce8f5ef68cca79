/*
 * Sends all params as query parameters of a GET to the trade info endpoint. TradeInfoCallback
 * passes the parsed record to onTradeInfoLoaded. The request runs on the activity, or on the host
 * when there is no activity.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class TradeInfoPresenter extends
		BaseRequest<TradeInfoPresenter> {

	public TradeRecordDetail tradeInfo;
	GetRequest request;

	public TradeInfoPresenter(BaseActivity activity) {
		super(activity);
		params = new HashMap<String, String>();
	}

	public abstract void onTradeInfoLoaded(TradeRecordDetail tradeInfo);

	@Override
	public final void load() {
		/*第一步：参数拼接到url上，发起GET请求*/
		request = new GetRequest(DisplayUtils.buildQueryUrl(
				UrlBuilder.buildUrl("/api/account/tradeinfo"), params),
				new TradeInfoCallback(this, ProfitSummaryResponse.class));

		if (activity != null)
			activity.executeRequest(request);
		else if(host!=null)
			host.addRequest(request);
	}

}
