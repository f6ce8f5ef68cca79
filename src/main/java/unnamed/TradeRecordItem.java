/*
 * Row data for the trade adapter; value holds a numeric status string.
 */
package unnamed;

public final class TradeRecordItem {
	public String date;
	public String title;
	public String amount;
	public String state;
	public String value;

}
