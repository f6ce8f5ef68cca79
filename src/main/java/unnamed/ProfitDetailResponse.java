/*
 * BaseResponse carrying a PerformanceTrend as data, which stays null until setData is called.
 */
package unnamed;

public class ProfitDetailResponse extends BaseResponse {
	
	private PerformanceTrend data;

	public PerformanceTrend getData() {
		return data;
	}

	public void setData(PerformanceTrend data) {
		this.data = data;
	}
}
