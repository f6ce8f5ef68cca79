package unnamed;

final class RefreshListener
	implements ActionCallback2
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
