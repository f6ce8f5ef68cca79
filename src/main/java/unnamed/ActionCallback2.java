package unnamed;

/**
 * Told when the user pulls a list to refresh it.
 */
public interface ActionCallback2 {

	void onRefresh();

}
