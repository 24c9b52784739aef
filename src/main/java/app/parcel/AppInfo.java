package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfo implements Parcelable {
    public AppInfo() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Serializes this AppInfo's appId, version, and packageName to a Parcel.
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reads in ParcelCreator case 0. Extras and enabled are not
        // written, so a copy rebuilt from a parcel has null extras and false enabled.
        parcel.writeString(this.appId);
        parcel.writeString(this.version);
        parcel.writeString(this.packageName);
    }

    // Formats the AppInfo as a debug string including appId, version, and packageName.
    @Override
    public final String toString() {
        return "AppInfo{appId='" + this.appId + "', version='" + this.version + "', packageName='" + this.packageName + "'}";
    }

    public String appId;
    public String version;
    public String packageName;
    public Bundle extras;
    public boolean enabled;

    /**
     * Type 0 selects the AppInfo branch in ParcelCreator.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new ParcelCreator(0);
}
