/*
 * Holds the fields of a user-info reply with one getter and setter each, and no field is derived
 * from another.
 */
package unnamed;

/**
 * Plain holder. Int fields read 0 and string fields read null until they are set.
 */
public final class UserInfoData {
    private String custno;
    /**
     * failtimes and frozenremainseconds are stored as given. Negatives are accepted, and nothing
     * here counts the seconds down.
     */
    private int failtimes;
    private int frozenremainseconds;
    /**
     * hasidinfo, openstatus and the need fields are ints rather than booleans, so callers decide
     * what non-zero values mean, and each reads 0 until set.
     */
    private int hasidinfo;

    /**
     * integralmobile and mobileno are independent, and setting one never copies into the other.
     */
    private String integralmobile;

    private String mobileno;
    private int needidnumber;
    /**
     * A mapper that binds by field name sees needMerge and needtradepassword. One that binds by
     * accessor sees needmerge and needtradepwd. An incoming key must match whichever names the
     * mapper uses.
     */
    private int needMerge;
    private int needtradepassword;
    private int needmobile;
    private int openstatus;
    private String sessionid;
    private String ssoid;
    private String userid;
    private String username;

    public final String getIntegralmobile() {
        return integralmobile;
    }

    public final void setIntegralmobile(String integralmobile) {
        this.integralmobile = integralmobile;
    }

    /**
     * The accessor is named needtradepwd while the field is needtradepassword. Bean-style
     * introspection reports the property as needtradepwd, so renaming either side changes the
     * visible name.
     */
    public final int getNeedtradepwd() {
        return needtradepassword;
    }

    public final void setNeedtradepwd(int needtradepassword) {
        this.needtradepassword = needtradepassword;
    }

    /**
     * Here the property name is needmerge, all lowercase, while the field is needMerge.
     */
    public final int getNeedmerge() {
        return needMerge;
    }

    public final void setNeedmerge(int needMerge) {
        this.needMerge = needMerge;
    }

    public final String getCustno() {
        return custno;
    }

    public final void setCustno(String custno) {
        this.custno = custno;
    }

    public final int getFailtimes() {
        return failtimes;
    }

    public final void setFailtimes(int failtimes) {
        this.failtimes = failtimes;
    }

    public final int getFrozenremainseconds() {
        return frozenremainseconds;
    }

    public final void setFrozenremainseconds(int frozenremainseconds) {
        this.frozenremainseconds = frozenremainseconds;
    }

    public final String getMobileno() {
        return mobileno;
    }

    public final void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public final int getOpenstatus() {
        return openstatus;
    }

    public final void setOpenstatus(int openstatus) {
        this.openstatus = openstatus;
    }

    public final String getSessionid() {
        return sessionid;
    }

    public final void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public final String getUserid() {
        return userid;
    }

    public final void setUserid(String userid) {
        this.userid = userid;
    }

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final int getHasidinfo() {
        return hasidinfo;
    }

    public final void setHasidinfo(int hasidinfo) {
        this.hasidinfo = hasidinfo;
    }

    public final int getNeedmobile() {
        return needmobile;
    }

    public final void setNeedmobile(int needmobile) {
        this.needmobile = needmobile;
    }

    public final int getNeedidnumber() {
        return needidnumber;
    }

    public final void setNeedidnumber(int needidnumber) {
        this.needidnumber = needidnumber;
    }

    /**
     * The ssoid, sessionid and userid fields are independent, and setting one leaves the others
     * untouched.
     */
    public final String getSsoid() {
        return ssoid;
    }

    public final void setSsoid(String ssoid) {
        this.ssoid = ssoid;
    }

}
