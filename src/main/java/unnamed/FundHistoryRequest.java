/*
 * Posts params as JSON to the fund history endpoint and parses the reply as a ProfitChartResponse
 * through FundHistoryCallback. Subclasses implement onResult to receive ProfitChartData, and the
 * public result field holds that type.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class FundHistoryRequest extends BaseRequest<FundHistoryRequest> {

    public FundHistoryRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request = new PostRequest(UrlBuilder.buildUrl("/api/fund/history"), JsonUtils.toJson(params),
                new FundHistoryCallback(this, ProfitChartResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    PostRequest request;
    public ProfitChartData result;

    public abstract void onResult(ProfitChartData profitchartdata);

}
