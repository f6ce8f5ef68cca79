/*
 * Holds MoneyFundItem entries in moneylist, which starts as an empty ArrayList; setMoneylist
 * replaces the whole list object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MoneyListData {

	private List<MoneyFundItem> moneylist = new ArrayList<MoneyFundItem>();

	public final List<MoneyFundItem> getMoneylist() {
		return moneylist;
	}

	public final void setMoneylist(List<MoneyFundItem> moneylist) {
		this.moneylist = moneylist;
	}
}
