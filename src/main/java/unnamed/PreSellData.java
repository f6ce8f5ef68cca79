/*
 * Groups a fund's fundcode and fundname with its list of PreSellItem entries, and PreSellResponse
 * carries it as data. The list starts as null rather than empty, so a caller must check it before
 * iterating.
 */
package unnamed;

import java.util.List;

public final class PreSellData {

	private List<PreSellItem> preSellList;
	private String fundcode;
	private String fundname;

	public final List<PreSellItem> getPreSellList() {
		return preSellList;
	}

	public final void setPreSellList(List<PreSellItem> preSellList) {
		this.preSellList = preSellList;
	}

	public final String getFundcode() {
		return fundcode;
	}

	public final void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}

	public final String getFundname() {
		return fundname;
	}

	public final void setFundname(String fundname) {
		this.fundname = fundname;
	}
}
