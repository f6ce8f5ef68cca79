/*
 * Loads recharge data with a GET on a path that holds the user id, and sends the remaining params
 * as a query string. The TransferData is reported through onResult.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class RechargeRequest extends BaseRequest<RechargeRequest> {

    public RechargeRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        // The user id goes into the path, not the query
        String path = String.format("/api/account/recharge/%s", params.get("userid"));
        // userid is removed after use, so a second load needs it put again or the path ends in
        // null. For userid 42 the path is /api/account/recharge/42.
        params.remove("userid");
        String url = DisplayUtils.buildQueryUrl(UrlBuilder.buildUrl(path), params);
        request = new GetRequest(url,
                new RechargeCallback(this, TransferResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    GetRequest request;
    public TransferData result;

    public abstract void onResult(TransferData transferdata);

}
