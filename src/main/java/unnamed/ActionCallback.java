package unnamed;

/**
 * Receives the result code of an account check or a row action.
 */
public interface ActionCallback {

	void onAction(int code);

}
