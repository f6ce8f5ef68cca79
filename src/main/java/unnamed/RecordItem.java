/*
 * Holds one detail row as key, value and icon text, plus a logo object that is filled in
 * separately from the parsed fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One key/value row of a trade record's detail. icon is the bank channel code of the row's logo,
 * iconDrawable the logo once loaded (not part of the JSON).
 */
public final class RecordItem {

	private String key;
	private String value;
	private String icon;
	/**
	 * transient keeps the Drawable out of Java serialization, and JSON mappers that honour
	 * transient skip it too. It is therefore null on every freshly parsed item until
	 * setIconDrawable is called.
	 */
	private transient Drawable iconDrawable;

	public final String getKey() {
		return key;
	}

	public final void setKey(String key) {
		this.key = key;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final Drawable getIconDrawable() {
		return iconDrawable;
	}

	public final void setIconDrawable(Drawable iconDrawable) {
		this.iconDrawable = iconDrawable;
	}

}
