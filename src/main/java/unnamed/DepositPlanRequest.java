/*
 * Fetches the deposit plan list with a GET whose query string is built from params. Results reach
 * a subclass through onResult and onLoaded.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class DepositPlanRequest extends BaseRequest<DepositPlanRequest> {


    public DepositPlanRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        String url = UrlBuilder.buildUrl("/api/order/depositplan/list");
        // Unlike the POST requests, params travel in the URL, not in a JSON body.
        String queryUrl = DisplayUtils.buildQueryUrl(url, params);
        request = new GetRequest(queryUrl, new DepositPlanRequestCallback(this, DepositPlanResponse.class));
        execute(request);
    }

    public final void setUserParams(String... values) {
        // Both userid and sessionid are needed; with fewer than two values nothing is set.
        if (values.length < 2) {
            return;
        } else {
            putParam("userid", values[0]);
            putParam("sessionid", values[1]);
            return;
        }
    }

    public abstract void onResult(DepositPlanData depositplandata);

    public abstract void onLoaded();

    public GetRequest request;
    public DepositPlanData result;
}
