/*
 * Holds one fund's holding details from the server, including code, name, available units, minimum
 * hold and sell amounts, cut-off time, open date and available assets. Every field is a String,
 * amounts included, so callers must parse numbers themselves.
 */
package unnamed;

public final class FundDetail {
    private String fundcode;// 基金 code
    private String fundname;// 基金名称
    private String availablevol;// 可用份额
    private String holdmin;
    private String sellmin;// 卖出最低份额
    private String enddate;// 截至时间
    /**
     * tano and sharetype also appear, with the same names, in FundShareInfo.
     */
    private String tano;
    private String sharetype;
    private String opendate;
    private String avaibleassert;// 可用资产
    /**
     * The only camel-case field in this class; its accessors are getXjbBuyMin and setXjbBuyMin.
     */
    private String xjbBuyMin;


    /**
     * The spelling avaibleassert is used as it stands in both the field and the accessors.
     */
    public final String getAvaibleassert() {
        return avaibleassert;
    }

    public final void setAvaibleassert(String avaibleassert) {
        this.avaibleassert = avaibleassert;
    }

    /**
     * Kept as a raw string; this class does no date parsing.
     */
    public final String getOpendate() {
        return opendate;
    }

    public final void setOpendate(String opendate) {
        this.opendate = opendate;
    }

    /**
     * An amount held as a String, like sellmin and holdmin; nothing here checks its format.
     */
    public final String getXjbBuyMin() {
        return xjbBuyMin;
    }

    public final void setXjbBuyMin(String xjbBuyMin) {
        this.xjbBuyMin = xjbBuyMin;
    }

    public final String getEnddate() {
        return enddate;
    }

    public final void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public final String getAvailablevol() {
        return availablevol;
    }

    public final void setAvailablevol(String availablevol) {
        this.availablevol = availablevol;
    }

    public final String getHoldmin() {
        return holdmin;
    }

    public final void setHoldmin(String holdmin) {
        this.holdmin = holdmin;
    }

    public final String getSellmin() {
        return sellmin;
    }

    public final void setSellmin(String sellmin) {
        this.sellmin = sellmin;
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

    public final String getTano() {
        return tano;
    }

    public final void setTano(String tano) {
        this.tano = tano;
    }

    public final String getSharetype() {
        return sharetype;
    }

    public final void setSharetype(String sharetype) {
        this.sharetype = sharetype;
    }
}
