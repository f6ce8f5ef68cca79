/*
 * Confirming the success dialog calls the reset fragment's goBack, which also cancels its
 * countdown.
 */
package unnamed;

final class ResultDialogListener implements ChangedPassListener {

	final ModifyPasswordCallback owner;
	
	ResultDialogListener(ModifyPasswordCallback owner){
		this.owner = owner;
	}
	@Override
	public void onConfirm() {
		owner.owner.goBack();
	}

}
