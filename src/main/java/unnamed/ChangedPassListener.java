package unnamed;

/**
 * Told when the user confirms a ChangedPassDialog.
 */
public interface ChangedPassListener {

	void onConfirm();

}
