/*
 * Runs one of three pre-buy calls with the same JSON params: load uses the fund pre-buy path,
 * loadMoneyPreBuy the money pre-buy path, and loadCustomPreBuy a caller-supplied path. Each uses
 * its own callback and result field, and reports through onFundResult, onMoneyResult or
 * onCustomResult.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class PreBuyRequest extends BaseRequest<PreBuyRequest> {

    public PreBuyRequest(BaseActivity baseactivity) {
        super(baseactivity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request = new PostRequest(UrlBuilder.buildUrl("/api/fund/prebuy"), JsonUtils.toJson(params),
                new PreBuyFundCallback(this, BuyResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    public final void loadMoneyPreBuy() {
        request = new PostRequest(UrlBuilder.buildUrl("/api/money/prebuy"), JsonUtils.toJson(params),
                new PreBuyMoneyCallback(this, MoneyBuyResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    public void loadCustomPreBuy() {
        // url must be set before this call; it is passed to UrlBuilder.buildUrl as the path.
        request = new PostRequest(UrlBuilder.buildUrl(url),JsonUtils.toJson(params),
                new PreBuyCustomCallback(this,LiquidationResponse.class));
        if (activity != null)
            activity.executeRequest(request);
        else if (host != null)
            host.addRequest(request);
    }

    public final void setFundParams(String... values) {
        // At least three values are needed or nothing is set; a fourth value adds type.
        if (values.length > 2) {
            putParam("userid", values[0]);
            putParam("sessionid", values[1]);
            putParam("fundcode", values[2]);
            if (values.length > 3)
                putParam("type", values[3]);
        }
    }

    /**
     * Shared by all three loads, so the callbacks show and release loading for whichever load
     * started last.
     */
    PostRequest request;
    public BuyData fundResult;
    public MoneyBuyData moneyResult;
    LiquidationData customResult;
    public String url;

    public abstract void onFundResult(BuyData buydata);

    public abstract void onMoneyResult(MoneyBuyData moneybuydata);

    public abstract void onCustomResult(LiquidationData customResult);
}
