/*
 * Groups transfer-in page data: CardInfo for the card and the XjbFundInfo list. It mirrors
 * TakeData, with CardInfo in place of TakeInfo.
 */
package unnamed;

import java.util.List;

public final class TransferData {
	private CardInfo bankinfo;
	private List<XjbFundInfo> transferxjbfund;

	public final CardInfo getBankinfo() {
		return bankinfo;
	}

	public final void setBankinfo(CardInfo bankinfo) {
		this.bankinfo = bankinfo;
	}

	public final List<XjbFundInfo> getTransferxjbfund() {
		return transferxjbfund;
	}

	public final void setTransferxjbfund(List<XjbFundInfo> transferxjbfund) {
		this.transferxjbfund = transferxjbfund;
	}

}
