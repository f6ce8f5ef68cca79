/*
 * Response carrying a CalendarData, which starts empty rather than null.
 */
package unnamed;

public class CalendarResponse extends BaseResponse{

	public CalendarData data = new CalendarData();

	public CalendarData getData() {
		return data;
	}

	public void setData(CalendarData data) {
		this.data = data;
	}
}
