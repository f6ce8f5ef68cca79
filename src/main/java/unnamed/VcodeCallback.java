/*
 * Handles the reply to the verification code request: errors become a toast, and an accepted reply
 * starts a RegistCountdownTask for the fragment with the value 300.
 */
package unnamed;

final class VcodeCallback extends StringResponseHandler
{
	final RegistStep1Fragment fragment;
	
	VcodeCallback(RegistStep1Fragment fragment)
	{
		this.fragment = fragment;
	}

	public final void handleCancel()
	{
		fragment.showLoading(fragment.vcodeRequest);
	}

	protected final void onError(int code, String message)
	{
		fragment.app.showToast(message);
	}

	protected final void onSuccess(String response)
	{
		BaseResponse baseResponse = JsonUtils
				.fromJson(response, BaseResponse.class);
		if (fragment.handleResponse(baseResponse))
		{
			new RegistCountdownTask(fragment)
					.execute(new Integer[]
					{ Integer.valueOf(300) });
		}
	}

	public final void handleFinish()
	{
		// Acts on whatever request vcodeRequest holds when this hook runs, which is the most
		// recent code request the fragment made.
		fragment.detachRequest(fragment.vcodeRequest);
	}
}
