/*
 * Posts params as JSON to the buy fee endpoint through the owning activity or fragment. The
 * subclass gets the RateData through onResult, and failures only produce a toast.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class BuyFeeRequest extends BaseRequest<BuyFeeRequest> {

    public BuyFeeRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request = new PostRequest(UrlBuilder.buildUrl("/api/fund/buyfee"), JsonUtils.toJson(params),
                new BuyFeeCallback(this, RateResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    private PostRequest request;
    RateData result;

    public abstract void onResult(RateData ratedata);
}
