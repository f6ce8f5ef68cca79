/*
 * Builds XjbFundInfo through its Parcel constructor; newArray returns an array of nulls of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class XjbFundInfoCreator implements
		Parcelable.Creator<XjbFundInfo> {
	@Override
	public final XjbFundInfo createFromParcel(Parcel parcel) {
		return new XjbFundInfo(parcel);
	}

	@Override
	public final XjbFundInfo[] newArray(int size) {
		return new XjbFundInfo[size];
	}
}
