/*
 * Rebuilds an AccountInfo from a Parcel by reading values one by one into the matching setters,
 * and allocates typed arrays for Parcelable array support. A Parcel carries no field names, so
 * these reads must follow the exact order and types the object was written in.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountInfoCreator implements Parcelable.Creator<AccountInfo> {

    @Override
    public final AccountInfo createFromParcel(Parcel source) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setUserId(source.readString());
        accountInfo.setRealName(source.readString());
        accountInfo.setUserName(source.readString());
        accountInfo.setIdNumber(source.readString());
        accountInfo.setValidDate(source.readString());
        // Risk level is an int read between strings; moving it would shift every later field.
        accountInfo.setRiskLevel(source.readInt());
        accountInfo.setMobile(source.readString());
        accountInfo.setEmail(source.readString());
        accountInfo.setPostCode(source.readString());
        accountInfo.setAddress(source.readString());
        accountInfo.setRegionCode(source.readString());
        accountInfo.setOpentime(source.readString());
        accountInfo.setStatusStr(source.readString());

        accountInfo.setNeedtradepassword(source.readInt());
        accountInfo.setNeedidnumber(source.readInt());
        accountInfo.setNeedmerge(source.readInt());
        accountInfo.setNeedmobile(source.readInt());
        accountInfo.setPrmobile(source.readString());
        return accountInfo;
    }

    @Override
    public final AccountInfo[] newArray(int size) {
        return new AccountInfo[size];
    }
}
