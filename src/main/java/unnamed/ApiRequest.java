/*
 * Runs one HTTP call on the calling thread, making up to three attempts and reporting each stage
 * to an optional ResponseCallback. Subclasses supply the client, the method name and execute. run
 * checks isCanceled before each attempt and hands every response to handleResponse. On an expired
 * session, handleResponse logs in again with the stored credentials, writes the new session id
 * into the URL or POST body, and asks run to execute again. The canceled and done flags are shared
 * by run, isCanceled and isDone.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 封装一次http请求，可能会包含多次执行
 */
public abstract class ApiRequest implements Runnable {

	private static final String TAG = ApiRequest.class.getName();
	/**
	 * 失败时最多执行几次
	 */
	private static int MAX_RETRIES = 3;

	protected String url;

	protected List<HttpHeader> headers = new ArrayList<HttpHeader>();

	private ResponseCallback callback;

	protected boolean canceled = false;// 标记请求是否被取消

	protected boolean done = false;// 标记请求是否执行完毕

	private String requestId;

	/**
	 * Gives the handler this request through setTask before storing it; a null handler is allowed,
	 * and every callback call below checks for null. Each instance gets a fresh random UUID as its
	 * request id.
	 */
	public ApiRequest(String url, ResponseHandler callback) {
		this.url = url;
		if (callback != null) {
			callback.setTask(this);
		}
		this.callback = callback;

		requestId = UUID.randomUUID().toString();

	}

	public final boolean isCanceled() {
		// The cancel is reported once; done then marks it as reported.
		if (canceled && !done && callback != null) {
			done = true;
			callback.onStart();
		}

		return canceled;
	}

	public final String getRequestId() {
		return requestId;
	}

	/**
	 * Calls isCanceled rather than reading the flag, so asking isDone on a canceled request may
	 * itself fire the one-time cancel report.
	 */
	public final boolean isDone() {
		return isCanceled() || done;
	}

	public final void addHeader(HttpHeader header) {
		headers.add(header);
	}

	public abstract void setHttpClient(HttpClientFactory clientFactory);

	public abstract void prepare();

	public abstract ResponseData execute() throws IOException;

	public abstract String getMethod();// 获得请求Method

	public void run() {
		if (isCanceled()) {
			return;
		}

		// The start is reported as onCancel (the handlers' handleCancel shows their loading UI), and
		// a cancel as onStart (handleStart).
		if (callback != null) {
			callback.onCancel();
		}

		Exception lastException = null;// 记录失败原因

		int retries = 0; // 记录当前执行次数
		// retries is incremented in the test, so inside the body it is 1 on the first attempt; a
		// continue from handleResponse uses up an attempt just as a failure does.
		while (retries++ < MAX_RETRIES) {
			try {
				if (isCanceled()) {
					return;
				}

				if (retries > 1 && callback != null) {
					callback.onRetry(retries - 1); // 当次是第几次重试
				}

				// Anything thrown here lands in the catch blocks below, which record lastException
				// and let the loop try again.
				ResponseData responseData = execute();

				// True only after a successful re-login has put the new session id into the URL or
				// body; the same request then runs again.
				if (handleResponse(responseData)) {
					continue;// 重试
				}

				// lastException is cleared only when a response is delivered, so a failure from an
				// earlier attempt is not reported after a later success.
				if (!isCanceled() && callback != null) {
					callback.onResponse(responseData);
					lastException = null;
				}

				break;// 成功，即退出
			} catch (SocketTimeoutException e) {
				URL requestUrl = null;
				try {
					requestUrl = new URL(url);
				} catch (MalformedURLException exception) {
					exception.printStackTrace();
				}
				String path = requestUrl.getPath();
				// Matching is on the URL path only. Setting retries to MAX_RETRIES makes the next
				// test 3 < 3 false, so a timeout on these paths ends the loop and is reported as
				// the failure.
				if ("/api/money/dobuy".equals(path) || "/api/fund/dobuy".equals(path) || "/api/fund/buyfee".equals(path) || "/api/account/doRecharge".equals(path) || "/api/account/doTake".equals(path) || "/api/order/depositplan/add".equals(path)) {
					// 这些交易接口超时后不再重试
					retries = MAX_RETRIES;
				}

				lastException = e;
			} catch (IOException e) {
				lastException = e;
			} catch (Exception e) {
				lastException = e;
			}
		}

		// When canceled, only the cancel is reported, and isDone returns true through isCanceled.
		if (!isCanceled()) {
			// onFailure receives null and the last recorded exception, before onFinish; done is
			// set only after both calls.
			if (lastException != null && callback != null) {
				callback.onFailure(null, lastException);
			}

			if (callback != null) {
				callback.onFinish();
			}

			done = true;
		}
	}

	/**
	 * Returns true only when a JSON reply to a non-login request has ret 10004 and the follow-up
	 * login returns ret 0. Every parse, network or URL error is swallowed and gives no retry, so
	 * run then delivers the original response.
	 */
	private boolean handleResponse(ResponseData responseData) {
		boolean result = false;
		StringBuilder replacedPostData = new StringBuilder();

		if (responseData != null) {
			boolean isJson = false;
			List<String> values = responseData.getHeader("Content-Type");
			// The reply counts as JSON if any Content-Type value contains application/json; with
			// no such header, no re-login check is made.
			if (values != null) {
				for (String value : values) {
					if (value.indexOf("application/json") != -1) {
						isJson = true;
					}
				}
			}

			if (!isJson) {
				return result;
			}
			try {
				String path = new URL(url).getPath();
				// Replies from the login path itself never trigger another login.
				if (!"/api/user/login".equals(path)) {
					byte[] body = responseData.getBody();
					if (body != null) {
						String bodyString = new String(body);
						try {
							JSONObject obj = new JSONObject(bodyString);
							Integer ret = obj.getInt("ret");

							if (ret == 10004) { // 需要重新登录后再重试
								Map<String, String> param = new HashMap<String, String>();
								param.put("loginname", UserInfo.getInstance().getLoginname());
								param.put("passwd", UserInfo.getInstance().getPasswd());
								param.put("lowpassword", UserInfo.getInstance().getLowerpwd());
								String jsonString = JsonUtils.toJson(param);

								// The login request is executed directly on the current thread
								// with a null callback, so no progress callbacks fire for it.
								PostRequest request = new PostRequest(UrlBuilder.buildUrl("/api/user/login"), jsonString, null);
								request.addHeader(new HttpHeader("Content-Type", "application/json"));
								request.setHttpClient(HttpClientFactory.getInstance(AppHolder.getInstance().getApplication()));
								ResponseData loginResponseData = request.execute();
								body = loginResponseData.getBody();
								if (body != null) {
									String loginBodyString = new String(body);
									UserInfoResponse response = JsonUtils.fromJson(loginBodyString, UserInfoResponse.class);
									int hasidinfo = response.getData().getHasidinfo();
									String userMobile = response.getData().getMobileno();

									// The identity flag and mobile number from the login reply are
									// stored, and the session saved, when either one changed, even
									// if the login itself failed. An empty mobile number alone
									// does not count as a change.
									if (hasidinfo != UserInfo.getInstance().getHasidinfo() || !StringUtils.isEmpty(userMobile) && !userMobile.equals(UserInfo.getInstance().getMobile())) {
										UserInfo.getInstance().setHasidinfo(hasidinfo);
										UserInfo.getInstance().setMobile(userMobile);
										AppHolder.getInstance().getApplication().saveSession();
									}

									if (response.getRet() == 0) {
										UserInfo.getInstance().setSessionid(response.getData().getSessionid());
										// Saved, so loadSession does not bring back the expired session id.
										AppHolder.getInstance().getApplication().saveSession();

										// GET requests carry the session id in the URL's sessionid
										// parameter, and POST requests in the body's sessionid
										// JSON field. A POST is cast to PostRequest. Any other
										// method gets no update but still returns true.
										String method = getMethod();
										if ("GET".equals(method)) {
											String sessionid = response.getData().getSessionid();
											url = StringUtils.replaceUrlParam(url, "sessionid", sessionid);
										} else if ("POST".equals(method)) {
											PostRequest postRequest = (PostRequest) this;
											String postData = postRequest.getBody();
											postData = JsonUtils.replaceJsonField(postData, "sessionid", response.getData().getSessionid());
											postRequest.setBody(postData);
										}
										return true;
									} else {
										// When the login fails, its reply replaces the original
										// response's content, so the caller receives the login
										// error instead.
										responseData.copyFrom(loginResponseData);
									}
								}

							}
						} catch (Exception e) {
							// 解析或重新登录失败时不重试
						}

					}
				}
			} catch (Exception e) {
				// 地址无法解析时不重试
			}

			return Boolean.parseBoolean(replacedPostData.toString());
		}
		return result;
	}
}
