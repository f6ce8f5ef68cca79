/*
 * Loads the "know more" page from the server into the activity's web view. The base class drives
 * this callback: handleCancel raises the loading dialog for the web request, and onSuccess parses
 * the reply into a DataResponse. If the reply is accepted, onSuccess wraps its content in a fixed
 * styled HTML page; onError shows the error text. handleFinish then releases the loading state
 * tied to the same request.
 */
package unnamed;

import com.zenvivik.ylb.activity.KnowMoreActivity;

public final class KnowMoreLoadCallback extends StringResponseHandler
{
	final KnowMoreActivity activity;

	public KnowMoreLoadCallback(KnowMoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleCancel()
	{
		// Despite its name, this step shows the loading dialog, bound to the same request object
		// that handleFinish later unbinds.
		this.activity.showLoadingDialog(KnowMoreActivity.getWebRequest(this.activity));
	}

	@Override
	protected final void onSuccess(String response)
	{
		DataResponse dataResp = JsonUtils.fromJson(response, DataResponse.class);
		if (this.activity.isResponseOk(dataResp))
		{
			// Every occurrence of the %@ marker in the template is replaced with the server's HTML
			// content, so the reply renders with the page's fixed styles.
			String data = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>帮助</title></head><style type=\"text/css\">    body {margin:0;padding:0;font-size:16px;font-family:\"微软雅黑\";background-color:#ffffff;padding:10px;}h1 {font-size:18px;margin:10px 0 6px 0;}.color_red {color:#c00;}a {color:#1515ef; text-decoration:none;}a:hover {color:#c00; text-decoration:underline;}p{line-height:25px;margin:0; text-indent:0em;}.Explain p {text-indent:0;}.pe2 a{color:#c00;}.mt30{margin-top:30px;}</style><body>    %@</body></html>"
					.replace("%@", dataResp.getData().getContent());

			// With a null base URL, the page has no origin for relative links.
			KnowMoreActivity.getWebView(this.activity).loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
		}
	}

	@Override
	protected final void onError(int errCode, String errMsg)
	{
		this.activity.app.showToast(errMsg);
	}

	@Override
	public final void handleFinish()
	{
		this.activity.unbindLoading(KnowMoreActivity.getWebRequest(this.activity));
	}
}
