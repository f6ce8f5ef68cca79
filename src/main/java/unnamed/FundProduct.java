package unnamed;

/**
 * Holds one fund's listing data: name, code, type, yields, charge rate and net value date. Rates
 * are doubles and the type flags are ints, while navdate stays a string.
 */
public final class FundProduct {
    private String fundname;// 基金名称
    private String fundcode;// 基金编号
    private int producttype;// 基金类别
    private double day7profitrate;// 七日收益率
    private double chargerate;// 费率
    /**
     * An int flag read by getBasefund; this class gives its values no meaning.
     */
    private int basefund;
    /**
     * A separate value from day7profitrate above; each has its own accessors.
     */
    private double profitrate;// 收益率
    /**
     * A raw date string; no parsing happens here.
     */
    private String navdate;

    public final int getBasefund() {
        return basefund;
    }

    public final void setBasefund(int basefund) {
        this.basefund = basefund;
    }

    public final String getFundname() {
        return fundname;
    }

    public final void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public final String getFundcode() {
        return fundcode;
    }

    public final void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public final double getDay7profitrate() {
        return day7profitrate;
    }

    public final void setDay7profitrate(double day7profitrate) {
        this.day7profitrate = day7profitrate;
    }

    public final int getProducttype() {
        return producttype;
    }

    public final void setProducttype(int producttype) {
        this.producttype = producttype;
    }

    public final double getChargerate() {
        return chargerate;
    }

    public final void setChargerate(double chargerate) {
        this.chargerate = chargerate;
    }

    public final double getProfitrate() {
        return profitrate;
    }

    public final void setProfitrate(double profitrate) {
        this.profitrate = profitrate;
    }

    public final String getNavdate() {
        return navdate;
    }

    public final void setNavdate(String navdate) {
        this.navdate = navdate;
    }
}
