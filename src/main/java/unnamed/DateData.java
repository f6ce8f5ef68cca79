/*
 * Holds one date string as received, with no parsing or validation.
 */
package unnamed;

public final class DateData {
	private String date;

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

}
