/*
 * Posts the fund and base fund codes as JSON to the transfer time endpoint and keeps the latest
 * request for each code pair. When the same pair is loaded again, the older request is passed to
 * activity.cancelRequest.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class TransferTimeRequest extends BaseRequest<TransferTimeRequest> {

    public TransferTimeRequest(BaseActivity baseactivity) {
        super(baseactivity);
        pendingRequests = new HashMap<>();
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request = new PostRequest(UrlBuilder.buildUrl("/api/fund/transfertime"),
                JsonUtils.toJson(params), new TransferTimeCallback(this, TransferTimeResponse.class));
        execute(request);
        // The key joins the two codes with no separator: fundcode 000001 and basefundcode 000002
        // give 000001000002, and a missing code adds the text null.
        String key = (new StringBuilder(String.valueOf(params.get("fundcode")))).append(params.get("basefundcode")).toString();
        // Cancel the earlier request for the same fund pair
        if (pendingRequests.containsKey(key))
            activity.cancelRequest(pendingRequests.get(key));
        pendingRequests.put(key, request);
    }


    PostRequest request;
    private HashMap<String, PostRequest> pendingRequests;
    public abstract void onResult(String transferTime);

    public final void setTransferParams(String... values) {
        // At least four values are needed; type is the fifth value, or 1 when there is no fifth
        // value.
        if (values.length > 3) {
            putParam("userid", values[0]);
            putParam("sessionid", values[1]);
            putParam("fundcode", values[2]);
            putParam("basefundcode", values[3]);
            if (values.length >= 5)
                putParam("type", values[4]);
            else
                putParam("type", "1");
        }
    }

    String result;
}
