/*
 * Button listener that dismisses whichever dialog the parent click listener's builder currently
 * holds.
 */
package unnamed;

import android.view.View;

final class DialogDismissListener
	implements View.OnClickListener
{
	final BoundCardClickListener parent;
	
	DialogDismissListener(BoundCardClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(View view)
	{
		parent.dialogBuilder.dialog.dismiss();
	}

	
}
