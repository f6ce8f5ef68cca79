/*
 * Builds and sends the deposit-plan GET requests: load for the pre-add data and
 * fetchFirstOrderDate for the first order date. Both methods share the path, params and request
 * fields. Each one sets path before calling buildUrl and then replaces request with the new call.
 * The request goes to the activity when there is one, and otherwise to the host.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * 定投计划预下单、首个下单日期的请求封装
 */
public abstract class DepositPlanTask extends BaseRequest<DepositPlanTask> {

    /**
     * The most recently sent request; DepositPlanCallback reads it to bind and release the loading
     * UI.
     */
    GetRequest request;

    public XjbFundData result;

    private String path;

    DateData firstOrderDate;


    public DepositPlanTask(BaseActivity activity) {
        super(activity);

        params = new HashMap<String, String>();
        path = "/api/order/depositplan/preadd";
    }

    @Override
    public final void load() {
        path = "/api/order/depositplan/preadd";
        // The pre-add reply is decoded as XjbFundResponse and handled by DepositPlanCallback.
        request = new GetRequest(buildUrl(), new DepositPlanCallback(this, XjbFundResponse.class));

        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }

    }

    public abstract void onPreAdd(DateData dateData);

    public final void fetchFirstOrderDate() {
        path = "/api/order/firstorderdate";
        // Uses ForwardingCallback and DateResponse, unlike load, which uses DepositPlanCallback.
        request = new GetRequest(buildUrl(), new ForwardingCallback(this, DateResponse.class));

        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * Reads the current path, so callers must set path first; params is appended as the query.
     */
    private String buildUrl() {
        return DisplayUtils.buildQueryUrl(UrlBuilder.buildUrl(path), params);
    }

    public abstract void onDataLoaded(XjbFundData data);


    /**
     * Acts only when at least three values are given: userid, sessionid and date, in that order.
     * Fewer values add nothing, and any extra values are ignored.
     */
    public final void addParams(String... values) {
        if (values.length > 2) {
            putParam("userid", values[0]);
            putParam("sessionid", values[1]);
            putParam("date", values[2]);
        }
    }
}
