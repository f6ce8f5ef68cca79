/*
 * Posts the current params as JSON to the know-more endpoint. KnowMoreCallback then hands the
 * resulting KnowMoreData to the subclass's onKnowMoreLoaded.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class KnowMorePresenter extends BaseRequest<KnowMorePresenter> {

	KnowMoreData knowMore;
	PostRequest request;

	public KnowMorePresenter(BaseActivity activity) {
		super(activity);
		params = new HashMap<String, String>();
	}

	public abstract void onKnowMoreLoaded(KnowMoreData knowMore);

	@Override
	public final void load() {
		/*第一步：同样是post json数据*/
		request = new PostRequest(UrlBuilder.buildUrl("/api/user/trade/knowmore"),
				JsonUtils.toJson(params), new KnowMoreCallback(this,
						ResultResponse.class));
		execute(request);
	}

}
