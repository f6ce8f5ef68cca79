/*
 * Wraps a DepositPlanData as a BaseResponse payload; getData stays null until setData is called.
 */
package unnamed;

public class DepositPlanResponse extends BaseResponse {
	
	private DepositPlanData data;

	public DepositPlanData getData() {
		return data;
	}

	public void setData(DepositPlanData data) {
		this.data = data;
	}
	
}
