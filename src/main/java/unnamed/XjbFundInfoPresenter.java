/*
 * Posts params as JSON to path, which defaults to the fund info endpoint, and passes the returned
 * XjbFundInfo list to onFundsLoaded.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

public abstract class XjbFundInfoPresenter extends
		BaseRequest<XjbFundInfoPresenter> {

	List<XjbFundInfo> funds;
	PostRequest request;
	public String path;

	public XjbFundInfoPresenter(BaseActivity activity) {
		super(activity);
		params = new HashMap<String, String>();
		/*默认路径*/
		path = "/api/fund/xjbfundinfo";

	}
	public abstract void onFundsLoaded(List<XjbFundInfo> funds);
	@Override
	public final void load() {
		/*读出之前的path,封装成写新的请求*/
		request = new PostRequest(UrlBuilder.buildUrl(this.path),
				JsonUtils.toJson(super.params), new XjbFundInfoCallback(this,
						XjbListResponse.class));
		// 执行请求
			execute(request);
	}

	/**
	 * The path change is permanent, so later load() calls also go to the user endpoint.
	 */
	public final void loadUserFundInfo() {
		/*将当前请求路径写成新路径，重新封装请求*/
		path = "/api/user/xjbfundinfo";
		load();
	}

	/*设置参数*/
	public final void setParams(String... param) {
		// Needs at least two values, userid and sessionid. With fewer, nothing changes, and any
		// values beyond the second are ignored.
		if (param.length > 1) {
			putParam("userid", param[0]);
			putParam("sessionid", param[1]);
		}
	}

}
