/*
 * load sends params as a GET query to path, while the query*Log methods switch path to a log
 * endpoint and post params as JSON. Because path is shared state, each query method sets it before
 * sending and stores its append flag in refresh.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class TradeListPresenter extends
		BaseRequest<TradeListPresenter> {
	private String path;

	public TradeListData result;
	GetRequest listRequest;
	/**
	 * Kept separate from listRequest so that the log callback and the list callback each release
	 * their own request.
	 */
	PostRequest logRequest;

	public TradeListPresenter(BaseActivity activity) {
		super(activity);
		params = new HashMap<String, String>();
		path = "/api/account/tradelist"; // 默认路径
	}

	public abstract void onDataLoaded(TradeListData result);

	public abstract void hideLoading();

	@Override
	public final void load() {
		/* 第一步：参数拼接到url上，发起GET请求 */
		String url = DisplayUtils.buildQueryUrl(UrlBuilder.buildUrl(path),
				params);
		listRequest = new GetRequest(url, new TradeListCallback(this,
				TradeResponse.class));
		execute(listRequest);
	}

	private void requestLog() {
		/* 第一步：json字符串 请求post,回调*/
		logRequest = new PostRequest(UrlBuilder.buildUrl(path),
				JsonUtils.toJson(params), new TradeLogCallback(this,
						TradeResponse.class));
		execute(logRequest);
	}

	/**
	 * path stays on the log endpoint afterwards, so a plain load() would send its GET there.
	 * queryTradeList or queryAll set the list path back.
	 */
	public final void queryMoneyLog(boolean append) {
		path = "/api/money/tradelog";
		this.refresh = append;
		requestLog();
	}

	public final void queryFundLog(boolean append) {
		path = "/api/fund/tradelog";
		this.refresh = append;
		requestLog();
	}

	public final void queryProLiveLog(boolean append) {
		path = "/api/prolive/tradelog";
		this.refresh = append;
		requestLog();
	}

	public final void queryAll(boolean append) {
		/*第一步：设置路径、及参数，调用load()得到Request，执行*/
		path = "/api/account/tradelist";
		// "gen" stays in params after this call, so a later queryTradeList also sends gen=all
		// until setParams clears it.
		putParam("gen", "all");
		this.refresh = append;
		load();
	}

	public final void queryTradeList(boolean append) {
		/*第一步：设置路径，调用load()得到Request，执行*/
		path = "/api/account/tradelist";
		this.refresh = append;
		load();
	}

	public final void setParams(String... param) {
		/*清空后填充map键值对，参数不少于3个时才填充*/
		params.clear();
		// params was cleared just above, so fewer than three values leaves it empty. Three values
		// set userid, sessionid and type, and a fourth sets gen.
		if (param.length >= 3) {
			putParam("userid", param[0]);
			putParam("sessionid", param[1]);
			putParam("type", param[2]);
			if (param.length > 3) {
				putParam("gen", param[3]);
			}
		}
	}

}
