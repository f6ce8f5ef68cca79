/*
 * Holds MoneyFundItem entries in funds, exposed as moneylist; the list starts empty, not null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MoneyFundList {

	private List<MoneyFundItem> funds = new ArrayList<MoneyFundItem>();

	public final List<MoneyFundItem> getMoneylist() {
		return funds;
	}

	public final void setMoneylist(List<MoneyFundItem> moneylist) {
		this.funds = moneylist;
	}
}
