/*
 * Posts params as JSON to path, through load for a sell result or through loadDetail for
 * liquidation detail. Both methods overwrite the shared request field, so the callbacks track only
 * the newest request. Requests run on the activity if one is set, otherwise they are added to the
 * host.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class PresellPresenter extends BaseRequest<PresellPresenter> {
	/**
	 * Public and defaults to the presell path. Set it before calling load or loadDetail to reach
	 * another endpoint.
	 */
	public String path;

	LiquidationData detail;
	public MoneySellData result;
	PostRequest request;

	public PresellPresenter(BaseActivity activity) {
		super(activity);
		params = new HashMap<String, String>();
		// 默认路径
		path = "/api/fund/presell";
	}

	public abstract void onResultLoaded(MoneySellData result);

	public abstract void onDetailLoaded(LiquidationData detail);

	@Override
	public final void load() {
		/* 第一步：封装在UrlBuilder中任然是网络请求的url加载,返回完整url,post数据,callback 、加入到请求队列*/
		request = new PostRequest(UrlBuilder.buildUrl(path),
				JsonUtils.toJson(params), new PresellCallback(this,
						MoneySellResponse.class));
		if (activity != null)
			activity.executeRequest(request);
		else if(host!=null)
			host.addRequest(request);
	}

	public final void loadDetail() {
		request = new PostRequest(UrlBuilder.buildUrl(path),
				JsonUtils.toJson(params), new PresellDetailCallback(this,
						LiquidationResponse.class));
		if (activity != null)
			activity.executeRequest(request);
		else if(host!=null)
			host.addRequest(request);
	}

	/**
	 * Needs at least three values: userid, sessionid and fundcode. With fewer, nothing is set and
	 * the old params stay. A fourth value becomes "type", so setParams(u, s, f, t) sets all four
	 * keys.
	 */
	public final void setParams(String... param) {
		if (param.length > 2) {
			putParam("userid", param[0]);
			putParam("sessionid", param[1]);
			putParam("fundcode", param[2]);
			if (param.length > 3) {
				putParam("type", param[3]);
			}
		}
	}

}
