/*
 * The single method takes no arguments and returns nothing, so an implementer must reach its own
 * list and data.
 */
package unnamed;

/**
 * Told when the user pulls a list to refresh it.
 */
public interface OnRefreshListener {

	void onRefresh();

}
