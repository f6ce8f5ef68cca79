/*
 * Handles the reply to the reset-code request. A ret of 0 starts a new ForgetPassCountdownTask
 * with 300 and stores it on the fragment, so later code taps, goBack and onDestroy can cancel it.
 * Any other ret, and any network error, only shows the message as a toast. handleFinish detaches
 * getCodeRequest.
 */
package unnamed;

final class ForgetPassCodeCallback extends StringResponseHandler {

    final ForgetPassFragment owner;
    
    ForgetPassCodeCallback(ForgetPassFragment owner){
        this.owner = owner;
    }
    
    @Override
    public void handleCancel() {
        owner.showLoading(owner.getCodeRequest);
    }

    @Override
    protected void onSuccess(String responseStr) {
        ImageResponse response = JsonUtils.fromJson(responseStr, ImageResponse.class);
        if (response.getRet() == 0) {
			
			owner.countdownTask = new ForgetPassCountdownTask(owner);
			owner.countdownTask.execute(300);
		
        }else if(response.getRet() > 0){
            owner.app.showToast(response.getMsg());
        }else if(response.getRet() < 0){
            owner.app.showToast(response.getMsg());
        }
    }

    @Override
    protected void onError(int errorCode, String errorMsg) {
        owner.app.showToast(errorMsg);
    }

    @Override
    public void handleFinish() {
        owner.detachRequest(owner.getCodeRequest);
    }

}
