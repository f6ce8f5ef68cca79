/*
 * Posts params as JSON to the fund general info endpoint, expecting a FundDetailResponse. The
 * subclass receives the FundBaseInfo it carries through onResult.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class FundInfoRequest extends BaseRequest<FundInfoRequest> {

    public FundInfoRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request = new PostRequest(UrlBuilder.buildUrl("/api/fund/geninfo"), JsonUtils.toJson(params),
                new FundInfoCallback(this, FundDetailResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    PostRequest request;
    /**
     * Package-private; FundInfoCallback sets it just before calling onResult.
     */
    FundBaseInfo result;


    public abstract void onResult(FundBaseInfo fundDetail);


}
