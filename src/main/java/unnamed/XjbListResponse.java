/*
 * Adds a list of XjbFundInfo to BaseResponse as data; the list stays null until setData runs.
 */
package unnamed;

import java.util.List;

public class XjbListResponse extends BaseResponse {
	private List<XjbFundInfo> data;

	public List<XjbFundInfo> getData() {
		return this.data;
	}

	public void setData(List<XjbFundInfo> data) {
		this.data = data;
	}
}
