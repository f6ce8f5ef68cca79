package unnamed;

/**
 * Card fields shared by BankCard and BankInfo: bound card id, channel number, bank short name and
 * the card number's last digits.
 */
public class BaseInfo {
	private String cardid;// 绑定银行卡id
	private String channelno;// 渠道编号
	private String sname;// 银行简称
	private String tailno;// 卡号尾号

	public final String getCardid() {
		return cardid;
	}

	public final void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public final String getChannelno() {
		return channelno;
	}

	public final void setChannelno(String channelno) {
		this.channelno = channelno;
	}

	public final String getSname() {
		return sname;
	}

	public final void setSname(String sname) {
		this.sname = sname;
	}

	public final String getTailno() {
		return tailno;
	}

	public final void setTailno(String tailno) {
		this.tailno = tailno;
	}
}
