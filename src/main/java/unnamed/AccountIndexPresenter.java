/*
 * Builds a GET for the account index. The "userid" param goes into the path and the other params
 * into the query string, and AccountIndexCallback handles the reply.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class AccountIndexPresenter extends
		BaseRequest<AccountIndexPresenter> {

	public AccountSummary result;
	GetRequest request;

	public AccountIndexPresenter(BaseActivity activity) {
		super(activity);
		params = new HashMap<String, String>();
	}

	public abstract void onDataLoaded(AccountSummary result);

	public abstract void hideLoading();

	@Override
	public final void load() {
		/* 第一步：userid拼入路径，其余参数拼到url上*/
		Map<String, String> params = this.params;
		String path = String.format("/api/account/index/%s",
				this.params.get("userid"));
		// The local params points at this.params, so this removal is permanent. "userid" has to be
		// put again before another load, or String.format writes "null" into the path.
		params.remove("userid");
		String baseurl = UrlBuilder.buildUrl(path); // 完整url
		String url = DisplayUtils.buildQueryUrl(baseurl, params);
		AccountIndexCallback callback = new AccountIndexCallback(this,
				AccountResponse.class);
		request = new GetRequest(url, callback);
			execute(request);
	}

}
