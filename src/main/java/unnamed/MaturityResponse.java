/*
 * Adds a MaturityData payload to BaseResponse; data is null until setData runs.
 */
package unnamed;

public class MaturityResponse extends BaseResponse {
	private MaturityData data;

	public MaturityData getData() {
		return this.data;
	}

	public void setData(MaturityData data) {
		this.data = data;
	}
}
