package unnamed;

/**
 * Holds the details shown before a purchase: the prompt messages, the minimum amount, the arrival
 * time, the payment method, the bank card, the available amount and the fund code. The minimum and
 * the arrival time are strings, while takeavailable is a double. The bank field nests a full
 * BankCard.
 */
public final class BuyOrderInfo {
    private String buymessage;// 买入提示信息
    private String buymin; // 最少买入金额
    private String arrivaltime; // 到账时间
    private String message;
    /**
     * Travels with methodtype below, an int; the two are separate fields with no check tying them
     * together.
     */
    private String methodname;
    private int methodtype;

    private String tip;

    /**
     * Nested card object; it stays null when the reply has no card.
     */
    private BankCard bank;

    private double takeavailable; // 金额
    private String fundcode;

    public final String getBuymessage() {
        return buymessage;
    }

    public final void setBuymessage(String buymessage) {
        this.buymessage = buymessage;
    }

    public final String getFundcode() {
        return fundcode;
    }

    public final void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public final String getTip() {
        return tip;
    }

    public final String getEnddate() {
        return enddate;
    }

    public final void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * Declared among the methods but an ordinary field like the rest; getEnddate returns null
     * until it is set.
     */
    private String enddate;

    public final void setTip(String tip) {
        this.tip = tip;
    }

    public final int getMethodtype() {
        return methodtype;
    }

    public final void setMethodtype(int methodtype) {
        this.methodtype = methodtype;
    }

    public final String getMethodname() {
        return methodname;
    }

    public final void setMethodname(String methodname) {
        this.methodname = methodname;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getBuymin() {
        return buymin;
    }

    public final void setBuymin(String buymin) {
        this.buymin = buymin;
    }

    public final String getArrivaltime() {
        return arrivaltime;
    }

    public final void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }

    public final BankCard getBank() {
        return bank;
    }

    public final void setBank(BankCard bank) {
        this.bank = bank;
    }

    public final double getTakeavailable() {
        return takeavailable;
    }

    public final void setTakeavailable(double takeavailable) {
        this.takeavailable = takeavailable;
    }
}
