package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * Fetches the deposit plan list by GET. The parameters go into the query string.
 */
public abstract class DepositPlanRequest extends BaseRequest<DepositPlanRequest> {


    public DepositPlanRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        String url = UrlBuilder.buildUrl("/api/order/depositplan/list");
        String u = DisplayUtils.buildQueryUrl(url, params);
        request = new GetRequest(u, new DepositPlanCallback2(this, DepositPlanResponse.class));
        execute(request);
    }

    public final void setUserParams(String... as) {
        // Fewer than two values sets nothing.
        if (as.length < 2) {
            return;
        } else {
            putParam("userid", as[0]);
            putParam("sessionid", as[1]);
            return;
        }
    }

    public abstract void onResult(DepositPlanData depositplandata);

    /**
     * Called after the loading step in handleCancel, whether or not an indicator was shown.
     */
    public abstract void onLoaded();

    public GetRequest request;
    public DepositPlanData result;
}
