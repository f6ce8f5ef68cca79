/*
 * Holds sname, tailno and channelno, fields that share names with those in DepositPlanItem, plus
 * an icon Drawable; each PreSellItem may carry one of these.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class PreSellBank {
	private String sname;
	private String tailno;
	private String channelno;

	/**
	 * Transient, so Java serialization skips it; it is null until setIconDrawable is called.
	 */
	private transient Drawable iconDrawable;

	public final Drawable getIconDrawable() {
		return iconDrawable;
	}

	public final void setIconDrawable(Drawable iconDrawable) {
		this.iconDrawable = iconDrawable;
	}

	public final String getSname() {
		return sname;
	}

	public final void setSname(String sname) {
		this.sname = sname;
	}

	public final String getTailno() {
		return tailno;
	}

	public final void setTailno(String tailno) {
		this.tailno = tailno;
	}

	public final String getChannelno() {
		return channelno;
	}

	public final void setChannelno(String channelno) {
		this.channelno = channelno;
	}
}
