/*
 * Holds the four identifying fields of a fund share: code, name, tano and sharetype. These are the
 * same names FundDetail uses for its matching fields.
 */
package unnamed;

public final class FundShareInfo {
    private String fundcode;// 基金代码
    private String fundname;// 基金名称
    /**
     * Passed through as it stands; no method here reads or checks it.
     */
    private String tano;
    private String sharetype;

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
