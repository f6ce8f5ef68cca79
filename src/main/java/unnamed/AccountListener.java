package unnamed;

/**
 * Told when the account tab has logged the user out.
 */
public interface AccountListener {

	void onResult(String message);

}
