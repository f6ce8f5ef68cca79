package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account profile of GET /api/user/info/{userid} (the data of AccountInfoResponse); Gson keys are the field names.
 */
public final class AccountInfo implements Parcelable {
	private String userId;
	private String realName;
	private String userName;
	private String idNumber;
	private String validDate;
	private int riskLevel;
	private String mobile;
	private String email;
	private String postCode;
	private String address;
	private String regionCode;
	private String opentime;
	private String statusStr;
	private int needtradepassword;
	private int needidnumber;
	private int needmerge;
	private int needmobile;
	private String prmobile;
	/**
	 * Must stay a public static field named CREATOR. Android finds it by reflection when
	 * unparceling.
	 */
	public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final String getRealName() {
		return this.realName;
	}

	public final void setRealName(String realName) {
		this.realName = realName;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public final void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public final void setRiskLevel(int riskLevel) {
		this.riskLevel = riskLevel;
	}

	public final String getMobile() {
		return this.mobile;
	}

	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public final void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	public final void setStatusStr(String statusStr) {
		this.statusStr = statusStr;
	}

	public final int getNeedtradepassword() {
		return this.needtradepassword;
	}

	public final void setNeedtradepassword(int needtradepassword) {
		this.needtradepassword = needtradepassword;
	}

	public final int getNeedidnumber() {
		return this.needidnumber;
	}

	public final void setNeedidnumber(int needidnumber) {
		this.needidnumber = needidnumber;
	}

	public final void setNeedmerge(int needmerge) {
		this.needmerge = needmerge;
	}

	public final void setNeedmobile(int needmobile) {
		this.needmobile = needmobile;
	}

	public final String getPrmobile() {
		return this.prmobile;
	}

	public final void setPrmobile(String prmobile) {
		this.prmobile = prmobile;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Writes in exactly the order AccountInfoCreator reads.
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userId);
		dest.writeString(this.realName);
		dest.writeString(this.userName);
		dest.writeString(this.idNumber);
		dest.writeString(this.validDate);
		dest.writeInt(this.riskLevel);
		dest.writeString(this.mobile);
		dest.writeString(this.email);
		dest.writeString(this.postCode);
		dest.writeString(this.address);
		dest.writeString(this.regionCode);
		dest.writeString(this.opentime);
		dest.writeString(this.statusStr);
		dest.writeInt(this.needtradepassword);
		dest.writeInt(this.needidnumber);
		dest.writeInt(this.needmerge);
		dest.writeInt(this.needmobile);
		dest.writeString(this.prmobile);
	}
}
