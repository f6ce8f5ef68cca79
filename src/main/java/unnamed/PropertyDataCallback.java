/*
 * Bridges asset query results into PropertyFragment's handler, posting what 0 with the summary on
 * success and what 1 with the message on failure, matching PropertyHandler's two cases.
 */
package unnamed;

final class PropertyDataCallback extends MyAssetPresenter
{

	final PropertyFragment fragment;
	
	PropertyDataCallback(PropertyFragment fragment, BaseFragment owner)
	{
		super(owner);
		this.fragment = fragment;
	}

	public final void onAssetLoaded(AssetSummary summary)
	{
		fragment.handler.obtainMessage(0, summary).sendToTarget();
	}

	public final void onAssetError(String message)
	{
		fragment.handler.obtainMessage(1, message).sendToTarget();
	}
}
