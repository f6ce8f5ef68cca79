/*
 * Each field of one trade record has one getter and one setter, and the class links none of the
 * values to one another.
 */
package unnamed;

import java.util.List;

/**
 * Holds one trade record as plain fields. Nothing is checked or derived here, so unset ints read
 * as 0, the double as 0.0 and references as null.
 */
public final class TradeRecordDetail {
	private int id;
	/**
	 * businesscode and biztype are separate fields, and neither is derived from or checked against
	 * the other.
	 */
	private String businesscode;
	/**
	 * operdate and inDate stay as text in whatever format they arrive, so ordering records by date
	 * needs a parse first.
	 */
	private String operdate;
	/**
	 * The fee is kept as text while applicationamount is a double. Any sum that includes the fee
	 * has to parse it first.
	 */
	private String charge;// 手续费
	/**
	 * This is the numeric amount. stringAmount and unit hold separate text and are never derived
	 * from it here.
	 */
	private double applicationamount;
	/**
	 * status is text while biztype is an int. setStatus does not touch statusName, so the two are
	 * kept in step by hand.
	 */
	private String status;// 交易状态
	private String statusName;// 交易状态对应的文本说明
	private String busText;// 交易详细描述
	private String inDate;// 收益到账时间
	/**
	 * biztypename is not looked up from biztype, so setting only one lets them disagree.
	 */
	private int biztype;// 交易类型
	private String biztypename;// 交易类型对应的描述
	/**
	 * tradename is free text with no tie to biztypename.
	 */
	private String tradename;
	/**
	 * setItems keeps the caller's list rather than a copy, and getItems returns that same list.
	 * Changes made through either side show in both.
	 */
	private List<RecordItem> items;

	private String stringAmount;
	/**
	 * unit is kept apart from stringAmount, so display code joins the two itself, and either may
	 * be null.
	 */
	private String unit;

	public final String getUnit() {
		return unit;
	}

	public final void setUnit(String unit) {
		this.unit = unit;
	}

	public final String getStringAmount() {
		return stringAmount;
	}

	public final void setStringAmount(String stringAmount) {
		this.stringAmount = stringAmount;
	}

	public final List<RecordItem> getItems() {
		return items;
	}

	/**
	 * Passing null stores null, so readers of getItems must handle a missing list as well as an
	 * empty one.
	 */
	public final void setItems(List<RecordItem> items) {
		this.items = items;
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getBusinesscode() {
		return businesscode;
	}

	public final void setBusinesscode(String businesscode) {
		this.businesscode = businesscode;
	}

	public final String getOperdate() {
		return operdate;
	}

	public final void setOperdate(String operdate) {
		this.operdate = operdate;
	}

	public final double getApplicationamount() {
		return applicationamount;
	}

	public final void setApplicationamount(double applicationamount) {
		// Any double is stored as given, including negatives, and nothing rounds it to currency
		// precision.
		this.applicationamount = applicationamount;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getStatusName() {
		return statusName;
	}

	public final void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public final String getBusText() {
		return busText;
	}

	public final void setBusText(String busText) {
		this.busText = busText;
	}

	public final String getCharge() {
		return charge;
	}

	public final void setCharge(String charge) {
		this.charge = charge;
	}

	public final String getInDate() {
		return inDate;
	}

	public final void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public final int getBiztype() {
		return biztype;
	}

	public final void setBiztype(int biztype) {
		this.biztype = biztype;
	}

	public final String getBiztypename() {
		return biztypename;
	}

	public final void setBiztypename(String biztypename) {
		this.biztypename = biztypename;
	}

	public final String getTradename() {
		return tradename;
	}

	public final void setTradename(String tradename) {
		this.tradename = tradename;
	}

	/**
	 * Both display fields are plain ints that stay 0 until set. The class places no range on them.
	 */
	private int displaystatus;
	private int displaytradevalue;

	public final int getDisplaystatus() {
		return displaystatus;
	}

	public final void setDisplaystatus(int displaystatus) {
		this.displaystatus = displaystatus;
	}

	public final int getDisplaytradevalue() {
		return displaytradevalue;
	}

	public final void setDisplaytradevalue(int displaytradevalue) {
		this.displaytradevalue = displaytradevalue;
	}

	/**
	 * afterstatus is text independent of status, and setting one leaves the other unchanged.
	 */
	private String afterstatus;
	/**
	 * beforeamount is text, unlike applicationamount. Compare or add them only after parsing.
	 */
	private String beforeamount;

	public final String getAfterstatus() {
		return afterstatus;
	}

	public final void setAfterstatus(String afterstatus) {
		this.afterstatus = afterstatus;
	}

	public final String getBeforeamount() {
		return beforeamount;
	}

	public final void setBeforeamount(String beforeamount) {
		this.beforeamount = beforeamount;
	}

}
