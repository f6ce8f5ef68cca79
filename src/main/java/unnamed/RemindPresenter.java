/*
 * Builds a GET that puts "userid" in the path and the rest of params in the query string, then
 * dispatches it through execute with RemindCallback.
 */
package unnamed;

import java.util.HashMap;

public abstract class RemindPresenter extends BaseRequest<RemindPresenter> {

	NotifyData remind;
	GetRequest request;

	public RemindPresenter(BaseFragment fragment) {
		super(fragment);
		params = new HashMap<String, String>();
	}

	public abstract void onRemindLoaded(NotifyData remind);

	public abstract void hideLoading();

	@Override
	public final void load() {
		/*第一步：获取url后缀*/
		String path = String.format("/api/user/remind/%s",
				this.params.get("userid"));
		// This removes "userid" from the stored params, so it must be set again before load is
		// called a second time.
		params.remove("userid");
		// 拼出最终的url
		String url = DisplayUtils.buildQueryUrl(UrlBuilder.buildUrl(path),
				params);
		RemindCallback callback = new RemindCallback(this, NotifyResponse.class);
		request = new GetRequest(url, callback);
			execute(request);
	}

}
