/*
 * Holds one quick-payment channel's identity, tips and money limits, and can be sent through an
 * Android Parcel. writeToParcel and QuickPayChannelCreator must use exactly the same order and
 * types: an int, four strings, three doubles, a string, a double and an int. Adding a field means
 * changing both at once, in the same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuickPayChannel implements Parcelable {

    private int channelId;
    private String channelno, sname, fundname, quickopentips, paycentername;
    /**
     * The money limits are doubles and go into the parcel as doubles.
     */
    private double quicksinglemoney, quickmonthmoney, quickdaymoney, singlemoneymax;
    private int quicksmstime;

    public final int getChannelId() {
        return channelId;
    }

    public final void setChannelId(int channelId) {
        this.channelId = channelId;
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

    public final String getFundname() {
        return fundname;
    }

    public final void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public final String getQuickopentips() {
        return quickopentips;
    }

    public final void setQuickopentips(String quickopentips) {
        this.quickopentips = quickopentips;
    }

    public final double getQuicksinglemoney() {
        return quicksinglemoney;
    }

    public final void setQuicksinglemoney(double quicksinglemoney) {
        this.quicksinglemoney = quicksinglemoney;
    }

    public final double getQuickmonthmoney() {
        return quickmonthmoney;
    }

    public final void setQuickmonthmoney(double quickmonthmoney) {
        this.quickmonthmoney = quickmonthmoney;
    }

    public final double getQuickdaymoney() {
        return quickdaymoney;
    }

    public final void setQuickdaymoney(double quickdaymoney) {
        this.quickdaymoney = quickdaymoney;
    }

    public final String getPaycentername() {
        return paycentername;
    }

    public final void setPaycentername(String paycentername) {
        this.paycentername = paycentername;
    }

    public final double getSinglemoneymax() {
        return singlemoneymax;
    }

    public final void setSinglemoneymax(double singlemoneymax) {
        this.singlemoneymax = singlemoneymax;
    }

    public final int getQuicksmstime() {
        return quicksmstime;
    }

    public final void setQuicksmstime(int quicksmstime) {
        this.quicksmstime = quicksmstime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * paycentername is declared before the doubles but written after quickdaymoney; the reader
     * relies on this order, not on the declaration order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelId);
        dest.writeString(channelno);
        dest.writeString(sname);
        dest.writeString(fundname);
        dest.writeString(quickopentips);
        dest.writeDouble(quicksinglemoney);
        dest.writeDouble(quickmonthmoney);
        dest.writeDouble(quickdaymoney);
        dest.writeString(paycentername);
        dest.writeDouble(singlemoneymax);
        dest.writeInt(quicksmstime);
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<QuickPayChannel> CREATOR = new QuickPayChannelCreator();

}
