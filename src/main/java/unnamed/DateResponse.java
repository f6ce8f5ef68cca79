/*
 * Wraps DateData in the common BaseResponse envelope; data starts null.
 */
package unnamed;

// 时间同步
public class DateResponse extends BaseResponse {
	private DateData data;

	public DateData getData() {
		return data;
	}

	public void setData(DateData data) {
		this.data = data;
	}

}
