/*
 * Posts params as JSON to the fund detail endpoint, expecting a MoneyDetailResponse. The subclass
 * receives the extracted MoneyFundDetail through onResult, and it stays in the public result field
 * afterwards.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class FundDetailRequest extends BaseRequest<FundDetailRequest> {

    public FundDetailRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request = new PostRequest(UrlBuilder.buildUrl("/api/fund/detail"), JsonUtils.toJson(params),
                new FundDetailCallback(this, MoneyDetailResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    /**
     * Holds the last PostRequest so FundDetailCallback can show and release loading for it.
     */
    PostRequest request;
    public MoneyFundDetail result;

    public abstract void onResult(MoneyFundDetail moneyfunddetail);
}
