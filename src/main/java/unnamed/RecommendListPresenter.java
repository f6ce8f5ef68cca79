/*
 * Issues a GET for the recommended fund list that ignores params. The presenter is built from a
 * fragment, and the request runs on the activity if one is set, otherwise it is added to the host.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public abstract class RecommendListPresenter extends
		BaseRequest<RecommendListPresenter> {

	List<FundProduct> funds;
	GetRequest request;

	public RecommendListPresenter(BaseFragment fragment) {
		super(fragment);
		params = new HashMap<String, String>();
	}

	public abstract void onFundsLoaded(List<FundProduct> funds);

	@Override
	public final void load() {
		/* 第一步：本地Rquest，生成*/
		request = new GetRequest(
				UrlBuilder.buildUrl("/api/fund/recommendlist"),
				new RecommendListCallback(this, FundsResponse.class));
		/*第二步：向自己的宿主activity执行请求*/
		if (activity != null)
			activity.executeRequest(request);
		else if(host!=null)
			host.addRequest(request);
	}

}
