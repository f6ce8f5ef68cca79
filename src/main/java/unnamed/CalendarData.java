/*
 * Holds one date kept as a string, with no parsing.
 */
package unnamed;

public final class CalendarData {

	private String date;

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

}
