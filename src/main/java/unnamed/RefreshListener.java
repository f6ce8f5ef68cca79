/*
 * Turns a pull-to-refresh gesture into PropertyFragment.loadData(false), reloading assets with the
 * showLoading flag off.
 */
package unnamed;

final class RefreshListener
	implements OnRefreshListener
{

	final PropertyFragment fragment;
	
	RefreshListener(PropertyFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	public final void onRefresh()
	{
		fragment.loadData(false);
	}
}
