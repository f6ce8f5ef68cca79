package unnamed;

final class VcodeCallback extends StringResponseHandler
{
	final RegistStep1Fragment mp;
	
	VcodeCallback(RegistStep1Fragment fragment)
	{
		mp = fragment;
	}

	public final void handleCancel()
	{
		mp.showLoading(mp.vcodeRequest);
	}

	protected final void onError(int code, String message)
	{
		mp.app.showToast(message);
	}

	protected final void onSuccess(String response)
	{
		BaseResponse baseResponse = (BaseResponse) JsonUtils
				.fromJson(response, BaseResponse.class);
		if (mp.handleResponse(baseResponse))
		{
			new RegistCountdownTask(mp, (byte) 0)
					.execute(new Integer[]
					{ Integer.valueOf(300) });
		}
	}

	public final void handleFinish()
	{
		mp.detachRequest(mp.vcodeRequest);
	}
}
