/*
 * Posts params as JSON to the dividend change endpoint and parses the reply as a plain
 * BaseResponse. It notifies the subclass through onChangeDividendDone once the change succeeds.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class ChangeDividendRequest extends BaseRequest<ChangeDividendRequest> {

    public ChangeDividendRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request = new PostRequest(UrlBuilder.buildUrl("/api/fund/changediv"), JsonUtils.toJson(params),
                new ChangeDividendCallback(this, BaseResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    /**
     * Read by ChangeDividendCallback to show and release loading for this request.
     */
    PostRequest request;

    public abstract void onChangeDividendDone();
}
