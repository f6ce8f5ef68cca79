/*
 * Adds a ProfitData payload to BaseResponse; data is null until setData runs.
 */
package unnamed;

public class ProfitResponse extends BaseResponse {
	private ProfitData data;

	public ProfitData getData() {
		return this.data;
	}

	public void setData(ProfitData data) {
		this.data = data;
	}
}
