package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * Fetches the user's bank card list. Subclasses get either the data or the error code.
 */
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

    public final void refresh(boolean flag) {
        // path is public and may have been changed, so it is reset before each refresh.
        path = "/api/bank/mybanklist";
        // Decides whether loading indicators are shown and removed for this request.
        refresh = flag;
        load();
    }

    public final void setUserParams(String... as) {
        // Fewer than two values sets nothing. A third value adds basefundcode.
        if (as.length < 2) {
            return;
        } else {
            putParam("userid", as[0]);
            putParam("sessionid", as[1]);
            if (as.length >= 3)
                putParam("basefundcode", as[2]);
            return;
        }
    }


    PostRequest request;
    BankCardData result;
    public String path;

    public abstract void onResult(BankCardData bankcarddata);

    public abstract void onErrorCode(int code);

}
