/*
 * Abstract loader for a held fund's detail page. putUserParams fills params, load posts them as
 * JSON to url with a FundDetailPresenterCallback, and subclasses draw the page in onDetailLoaded.
 * url is public, so it can be changed before load.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * 向服务器请求基金详情页信息的网络访问类。
 */
public abstract class FundDetailPresenter extends BaseRequest<FundDetailPresenter> {
    public String url;
    /**
     * 网络访问任务。
     */
    PostRequest request;
    /**
     * 基金详情界面所需的原始信息
     * @see unnamed.FundDetailPresenterCallback
     */
    public HoldingFundDetail detail;

    public FundDetailPresenter(BaseActivity activity) {
        super(activity);
        params = new HashMap<>();
        url = "/api/fund/user/funddetail";
    }

    @Override
    public final void load() {
        // 设置网络访问路径、参数及回调接口。
        request =
                new PostRequest(UrlBuilder.buildUrl(url),
                        JsonUtils.toJson(params),
                        new FundDetailPresenterCallback(this, AssetDetailResponse.class));
        // The activity is preferred; the host is used only when the activity is null, and with
        // neither one the request is built but not sent.
        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * 填写、更新基金详情界面。
     * @param data 基金详情界面的原始数据。
     */
    public abstract void onDetailLoaded(HoldingFundDetail data);

    /**
     * 设置 userid、sessionid 和 fundcode 参数，不足三个时不做处理。
     * @param strings params 所需的参数。
     */
    public final void putUserParams(String... strings) {
        // With fewer than three values params stay unchanged, and any values after the third are
        // ignored.
        if (strings.length >= 3) {
            putParam("userid", strings[0]);
            putParam("sessionid", strings[1]);
            putParam("fundcode", strings[2]);
        }
    }
}
