/*
 * Wraps a list of TradeRecord entries; the list is null until setTradeList runs.
 */
package unnamed;

import java.util.List;

public final class TradeListData {
	private List<TradeRecord> tradeList;
	public final List<TradeRecord> getTradeList() {
		return this.tradeList;
	}
	public final void setTradeList(List<TradeRecord> tradeList) {
		this.tradeList = tradeList;
	}
}
