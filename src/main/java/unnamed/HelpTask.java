/*
 * Loads help content and shows it in the activity's WebView. A successful response's content
 * replaces the %@ marker inside a fixed HTML page with inline styles, and the page is loaded as
 * UTF-8 HTML with no base URL. Errors show their message as a toast. The loading dialog is keyed
 * by the activity's help request object in both handleCancel and handleFinish.
 */
package unnamed;

import com.zenvivik.ylb.activity.HelpActivity;

public final class HelpTask extends StringResponseHandler {
    final HelpActivity activity;

    public HelpTask(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public void handleCancel() {
        this.activity.showLoadingDialog(HelpActivity.getHelpRequest(this.activity));
    }

    @Override
    protected void onSuccess(String response) {
        DataResponse dataResponse = JsonUtils.fromJson(response, DataResponse.class);
        // String.replace scans only the template, so a %@ inside the inserted content is left
        // untouched. With a null base URL, relative links in the content have no page address to
        // resolve against.
        if (this.activity.isResponseOk(dataResponse)) {
            // Wrap the help content into a styled HTML page; "%@" is the content placeholder
            HelpActivity.getWebView(this.activity).loadDataWithBaseURL(null, ("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>帮助</title></head><style type=\"text/css\">    body {margin:0;padding:0;font-size:16px;font-family:\"微软雅黑\";background-color:#ffffff;padding:10px;}h1 {font-size:18px;margin:10px 0 6px 0;}.color_red {color:#c00;}a {color:#1515ef; text-decoration:none;}a:hover {color:#c00; text-decoration:underline;}p{line-height:25px;margin:0; text-indent:0em;}.Explain p {text-indent:0;}.pe2 a{color:#c00;}.mt30{margin-top:30px;}</style><body>    %@</body></html>").replace("%@", dataResponse.getData().getContent()), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onError(int code, String message) {
        // code is not used; only the message is shown.
        this.activity.app.showToast(message);
    }

    @Override
    public void handleFinish() {
        this.activity.unbindLoading(HelpActivity.getHelpRequest(this.activity));
    }
}
