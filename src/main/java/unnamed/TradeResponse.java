package unnamed;

/**
 * Wraps a TradeListData payload. getData is null until setData runs.
 */
public class TradeResponse extends BaseResponse {
	private TradeListData data;

	public TradeListData getData() {
		return this.data;
	}

	public void setData(TradeListData data) {
		this.data = data;
	}
}
