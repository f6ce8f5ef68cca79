/*
 * Rebuilds a QuickPayChannel from a Parcel by reading the fields in the same order and types that
 * writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickPayChannelCreator implements Parcelable.Creator<QuickPayChannel> {

    @Override
    public final QuickPayChannel createFromParcel(Parcel source) {
        // Built with the default constructor and filled in through setters, so every field comes
        // only from the parcel.
        QuickPayChannel channel = new QuickPayChannel();

        // A read out of order or of the wrong type would shift every later value, since Parcel
        // fields carry no names.
        channel.setChannelId(source.readInt());
        channel.setChannelno(source.readString());
        channel.setSname(source.readString());
        channel.setFundname(source.readString());
        channel.setQuickopentips(source.readString());
        channel.setQuicksinglemoney(source.readDouble());
        channel.setQuickmonthmoney(source.readDouble());
        channel.setQuickdaymoney(source.readDouble());
        channel.setPaycentername(source.readString());
        channel.setSinglemoneymax(source.readDouble());
        channel.setQuicksmstime(source.readInt());

        return channel;
    }

    @Override
    public final QuickPayChannel[] newArray(int size) {
        return null;
    }

}
