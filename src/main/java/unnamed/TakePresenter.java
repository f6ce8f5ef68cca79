/*
 * Builds a GET for take info with "userid" in the path and the remaining params in the query
 * string. It runs the request on the activity, or on the host when there is no activity.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class TakePresenter extends BaseRequest<TakePresenter> {

	public TakeData takeInfo;
	GetRequest request;

	public TakePresenter(BaseActivity activity) {
		super(activity);
		params = new HashMap<String, String>();
	}

	public abstract void onTakeInfoLoaded(TakeData takeInfo);

	@Override
	public final void load() {
		/* 第一步：获取url参数 */
		Map<String, String> params = new HashMap<String, String>(this.params);
		String path = String.format("/api/account/take/%s",
				this.params.get("userid"));
		params.remove("userid");
		// 生成网络请求的url
		String url = DisplayUtils.buildQueryUrl(UrlBuilder.buildUrl(path),
				params);
		TakeCallback callback = new TakeCallback(this, TakeResponse.class);
		request = new GetRequest(url, callback);
		if (activity != null)
			activity.executeRequest(request);
		else if(host!=null)
			host.addRequest(request);
	}

}
