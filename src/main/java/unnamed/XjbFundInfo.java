/*
 * Fund record that implements Parcelable, so it can be written into an Android Parcel and rebuilt
 * from it. writeToParcel writes ten values in a fixed order, and the Parcel constructor, reached
 * through CREATOR's XjbFundInfoCreator, reads them back in that same order. Parcel data carries no
 * field names, so the write sequence and the read sequence must always change together. The
 * getters and setters are plain field access.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class XjbFundInfo implements Parcelable {
	private double availablevol;
	private double fundmarketvalue;
	private double day7profitrate;
	private double sumincome;
	private double nav;
	private double profitrate;
	private String fundname;
	private String fundcode;
	private double buymin;
	private String expectdate;
	/**
	 * Android looks up a public static CREATOR field on a Parcelable class when unparceling it, so
	 * renaming or removing this field breaks reading XjbFundInfo from a Parcel.
	 */
	public static final Parcelable.Creator<XjbFundInfo> CREATOR = new XjbFundInfoCreator();

	/**
	 * The only constructor takes a Parcel. It reads in exactly the order writeToParcel writes: six
	 * doubles, fundname, fundcode, buymin, then expectdate. If two reads are swapped, one field
	 * gets another's value; if a double read and a String read are mismatched, every later field
	 * is misaligned.
	 */
	public XjbFundInfo(Parcel parcel) {
		this.availablevol = parcel.readDouble();
		this.fundmarketvalue = parcel.readDouble();
		this.day7profitrate = parcel.readDouble();
		this.sumincome = parcel.readDouble();
		this.nav = parcel.readDouble();
		this.profitrate = parcel.readDouble();
		// Parcel's writeString and readString carry null through, so a null fundname or fundcode
		// survives the round trip.
		this.fundname = parcel.readString();
		this.fundcode = parcel.readString();
		// buymin is read after the two Strings rather than with the other doubles, matching its
		// position in writeToParcel.
		this.buymin = parcel.readDouble();
		this.expectdate = parcel.readString();
	}

	public final double getFundmarketvalue() {
		return this.fundmarketvalue;
	}

	public final void setFundmarketvalue(double fundmarketvalue) {
		this.fundmarketvalue = fundmarketvalue;
	}
	
	public final double getBuymin() {
		return this.buymin;
	}

	public final void setBuymin(double buymin) {
		this.buymin = buymin;
	}
	
	public final double getAvailablevol() {
		return this.availablevol;
	}

	public final void setAvailablevol(double availablevol) {
		this.availablevol = availablevol;
	}

	public final double getDay7profitrate() {
		return this.day7profitrate;
	}

	public final void setDay7profitrate(double day7profitrate) {
		this.day7profitrate = day7profitrate;
	}

	public final double getSumincome() {
		return this.sumincome;
	}

	public final void setSumincome(double sumincome) {
		this.sumincome = sumincome;
	}

	public final double getNav() {
		return this.nav;
	}

	public final void setNav(double nav) {
		this.nav = nav;
	}

	public final double getProfitrate() {
		return this.profitrate;
	}

	public final void setProfitrate(double profitrate) {
		this.profitrate = profitrate;
	}

	public final String getFundcode() {
		return this.fundcode;
	}

	public final void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}

	public final String getFundname() {
		return this.fundname;
	}

	public final void setFundname(String fundname) {
		this.fundname = fundname;
	}
	
	public final String getExpectdate() {
		return this.expectdate;
	}

	public final void setExpectdate(String expectdate) {
		this.expectdate = expectdate;
	}

	/**
	 * Returns 0 because no field holds a file descriptor; only doubles and Strings are written.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * flags is not consulted, so every call writes all ten values.
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeDouble(this.availablevol);
		parcel.writeDouble(this.fundmarketvalue);
		parcel.writeDouble(this.day7profitrate);
		parcel.writeDouble(this.sumincome);
		parcel.writeDouble(this.nav);
		parcel.writeDouble(this.profitrate);
		parcel.writeString(this.fundname);
		parcel.writeString(this.fundcode);
		parcel.writeDouble(this.buymin);
		parcel.writeString(this.expectdate);
	}
}
