/*
 * Adds a MoneyData payload to BaseResponse; data is null until setData runs.
 */
package unnamed;

public class MoneyResponse extends BaseResponse {
	private MoneyData data;

	public MoneyData getData() {
		return this.data;
	}

	public void setData(MoneyData data) {
		this.data = data;
	}
}
