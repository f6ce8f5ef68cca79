/*
 * Posts the user's parameters as JSON to the bank list path. A subclass receives the parsed
 * BankCardData through onResult, or the failure code through onErrorCode.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class BankListRequest extends BaseRequest<BankListRequest> {

    public BankListRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
        path = "/api/bank/mybanklist";
    }

    @Override
    public final void load() {
        request = new PostRequest(UrlBuilder.buildUrl(path), JsonUtils.toJson(params),
                new BankListCallback(this, BankCardResponse.class));
        execute(request);
    }

    public final void refresh(boolean refresh) {
        // path is public and a caller can change it, so refresh restores the bank list path before
        // loading.
        path = "/api/bank/mybanklist";
        this.refresh = refresh;
        load();
    }

    public final void setUserParams(String... values) {
        // Fewer than two values leaves params untouched; a third value adds basefundcode.
        if (values.length < 2) {
            return;
        } else {
            putParam("userid", values[0]);
            putParam("sessionid", values[1]);
            if (values.length >= 3)
                putParam("basefundcode", values[2]);
            return;
        }
    }


    PostRequest request;
    BankCardData result;
    public String path;

    public abstract void onResult(BankCardData bankcarddata);

    public abstract void onErrorCode(int code);

}
