/*
 * Groups transfer-out page data: the card details as TakeInfo and a list of XjbFundInfo entries,
 * both stored by reference.
 */
package unnamed;

import java.util.List;

public final class TakeData {
	private TakeInfo bankinfo;
	private List<XjbFundInfo> transferxjbfund;

	public final TakeInfo getBankinfo() {
		return bankinfo;
	}

	public final void setBankinfo(TakeInfo bankinfo) {
		this.bankinfo = bankinfo;
	}

	public final List<XjbFundInfo> getTransferxjbfund() {
		return transferxjbfund;
	}

	public final void setTransferxjbfund(List<XjbFundInfo> transferxjbfund) {
		this.transferxjbfund = transferxjbfund;
	}

}
