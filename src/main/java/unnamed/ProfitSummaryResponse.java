package unnamed;

/**
 * Wraps a TradeRecordDetail payload. getData is null until setData runs.
 */
public class ProfitSummaryResponse extends BaseResponse {
	private TradeRecordDetail data;

	public TradeRecordDetail getData() {
		return this.data;
	}

	public void setData(TradeRecordDetail data) {
		this.data = data;
	}
}
