/*
 * Base for API requests owned by either an activity or a fragment; each constructor sets one of
 * them, and every helper tries the activity first, then the fragment. Subclasses fill params and
 * then call load. Their callbacks use checkResult and the refresh-gated loading helpers.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T extends BaseRequest> {

    public BaseRequest(BaseActivity baseactivity) {
        // refresh starts true, so the loading helpers act until reload(false) turns them off.
        refresh = true;
        activity = baseactivity;
    }

    public BaseRequest(BaseFragment basefragment) {
        refresh = true;
        host = basefragment;
    }

    protected final void execute(ApiRequest request) {
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public abstract void load();

    public final T putParam(String key, String value) {
        // Subclass constructors create params, but this lazy creation keeps putParam working if
        // none did.
        if (params == null)
            params = new HashMap<>();
        params.put(key, value);
        // Returning this as T lets calls chain, such as putParam(a, b).putParam(c, d).
        return (T) this;
    }

    protected final boolean checkResult(BaseResponse baseresponse) {
        // 10004: the login session has expired
        if (baseresponse.getRet() == 10004) {
            if (activity != null) {
                activity.showToast("您的安全登录已经到期，为了保护您的账户安全，请重新登录");
                activity.goLogin();
            } else if (host != null) {
                host.showToast("您的安全登录已经到期，为了保护您的账户安全，请重新登录");
                host.redirectToLogin();
            }
        }
        // Only ret 0 counts as success; after the 10004 redirect this still returns false.
        return baseresponse.getRet() == 0;
    }

    public final T clearParams() {
        if (params != null)
            params.clear();
        return (T) this;
    }

    /**
     * reload(false) loads without showing or releasing the loading indicator.
     */
    public final void reload(boolean refresh) {
        this.refresh = refresh;
        load();
    }

    protected final void showLoading(ApiRequest request) {
        if (refresh)
            if (activity != null) {
                activity.showLoadingDialog(request);
            } else if (host != null)
                host.showLoading(request);
    }

    protected final void unbindLoading(ApiRequest request) {
        if (refresh) {
            if (activity != null) {
                activity.unbindLoading(request);
            } else if (host != null)
                host.detachRequest(request);
        }
    }

    protected Map<String, String> params;
    protected BaseActivity activity;
    protected BaseFragment host;
    protected boolean refresh;

}
