package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of AppInfo (type 0), the one type the app builds. The library types that R8
 * had merged into this creator are in ParcelCreatorInternals.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Which class this creator builds
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    // Read fields from parcel using the layout matching each class's writeToParcel
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads appId, version and packageName in the order AppInfo.writeToParcel
        // writes them. Extras and enabled are not carried, so they come back as null
        // and false.
        AppInfo appInfo = new AppInfo();
        appInfo.appId = parcel.readString();
        appInfo.version = parcel.readString();
        appInfo.packageName = parcel.readString();
        return appInfo;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppInfo[size];
    }
}
