package unnamed;

/**
 * Wraps a TradeRecord2 payload. getData is null until setData runs.
 */
public class ProfitSummaryResponse extends BaseResponse {
	private TradeRecord2 data;

	public TradeRecord2 getData() {
		return this.data;
	}

	public void setData(TradeRecord2 data) {
		this.data = data;
	}
}
