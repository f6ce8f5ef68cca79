/*
 * BaseResponse whose data is a ProfitChartData, which reads null until setData is called.
 */
package unnamed;

public class ProfitChartResponse extends BaseResponse {
	
	private ProfitChartData data;

	public ProfitChartData getData() {
		return data;
	}

	public void setData(ProfitChartData data) {
		this.data = data;
	}
	
}
