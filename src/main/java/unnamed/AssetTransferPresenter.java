/*
 * Collects transfer fields into params through setters that each return this, so a caller can
 * chain them and end with load(). load() turns the params into a JSON POST, and
 * AssetTransferCallback reports the outcome.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class AssetTransferPresenter extends BaseRequest<AssetTransferPresenter> {

	PostRequest request;

	public AssetTransferPresenter(BaseActivity activity) {
		super(activity);
		
		
		params = new HashMap<String, String>();
	}

	public abstract void onTransferSuccess();

	@Override
	public final void load() {
		/*
		 * 参数转成json字符串，构建post请求并执行*/
		
		request = new PostRequest(UrlBuilder.buildUrl("/api/fund/assettransfer"),
				JsonUtils.toJson(params), new AssetTransferCallback(this,
						XjbListResponse.class));
		execute(request);
	}

	public final AssetTransferPresenter setUserId(String value) {
		putParam("userid", value);
		return this;
	}

	public final AssetTransferPresenter setSessionId(String value) {
		putParam("sessionid", value);
		return this;
	}

	public final AssetTransferPresenter setPassword(String value) {
		// The password is stored as StringUtils.md5 of the value passed in. Callers must pass the
		// plain value, because a value that is already hashed would be hashed a second time.
		putParam("passwd", StringUtils.md5(value));
		return this;
	}

	public final AssetTransferPresenter setBaseFundCode(String value) {
		putParam("basefundcode", value);
		return this;
	}

	public final AssetTransferPresenter setFundCode(String value) {
		putParam("fundcode", value);
		return this;
	}

	public final AssetTransferPresenter setAmount(String value) {
		putParam("applicationamount", value);
		return this;
	}

}
