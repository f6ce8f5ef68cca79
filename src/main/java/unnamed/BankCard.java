/*
 * Holds one bank card's fields as parsed from a server reply, plus a logo Drawable that is set
 * separately. It extends BaseInfo. Several amounts appear twice: once as a number and once as a
 * string in a companion "wapper" field.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class BankCard extends BaseInfo {
    private String channelid;

    private String bankname;

    private String cardno;

    /**
     * Differs from daylimit below only in the case of one letter; each has its own accessors,
     * getDayLimit and getDaylimit, which are easy to mix up.
     */
    private String dayLimit;

    private String custel;
    private String status;
    /**
     * An int code kept alongside the status string above; the two are set independently.
     */
    private int statucode;

    /**
     * Stored as a double beside its string companion daylimitwapper; nothing here keeps the two in
     * step.
     */
    private double daylimit;
    private String daylimitwapper;

    /**
     * Stored as a double, while t0available and t1available below are strings.
     */
    private double takeavailable;
    private String takeavailablewapper;

    private String t0available;
    private String t0availablewapper;
    private String t1available;
    /**
     * The bank's logo once loaded (not part of the JSON).
     */
    private transient Drawable bankicon;

    public final Drawable getBankicon() {
        return bankicon;
    }

    public final void setBankicon(Drawable bankicon) {
        this.bankicon = bankicon;
    }

    public final String getT1available() {
        return t1available;
    }

    public final void setT1available(String t1available) {
        this.t1available = t1available;
    }

    public final String getChannelid() {
        return channelid;
    }

    public final void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public final String getBankname() {
        return bankname;
    }

    public final void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public final String getCardno() {
        return cardno;
    }

    public final void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public final String getDayLimit() {
        return dayLimit;
    }

    public final void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public final String getCustel() {
        return custel;
    }

    public final void setCustel(String custel) {
        this.custel = custel;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final int getStatucode() {
        return statucode;
    }

    public final void setStatucode(int statucode) {
        this.statucode = statucode;
    }

    public final double getDaylimit() {
        return daylimit;
    }

    public final void setDaylimit(double daylimit) {
        this.daylimit = daylimit;
    }

    public final String getDaylimitwapper() {
        return daylimitwapper;
    }

    public final void setDaylimitwapper(String daylimitwapper) {
        this.daylimitwapper = daylimitwapper;
    }

    public final double getTakeavailable() {
        return takeavailable;
    }

    public final void setTakeavailable(double takeavailable) {
        this.takeavailable = takeavailable;
    }

    public final String getTakeavailablewapper() {
        return takeavailablewapper;
    }

    public final void setTakeavailablewapper(String takeavailablewapper) {
        this.takeavailablewapper = takeavailablewapper;
    }

    public final String getT0available() {
        return t0available;
    }

    public final void setT0available(String t0available) {
        this.t0available = t0available;
    }

    public final String getT0availablewapper() {
        return t0availablewapper;
    }

    public final void setT0availablewapper(String t0availablewapper) {
        this.t0availablewapper = t0availablewapper;
    }
}
