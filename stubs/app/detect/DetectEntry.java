package app.detect;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Zoloz smile-to-pay SDK's detect entry (one item of the list the detect callback receives): its
 * values travel as one Bundle.
 */
public class DetectEntry implements Parcelable {
    public static final Parcelable.Creator<DetectEntry> CREATOR = new Parcelable.Creator<DetectEntry>() {
        @Override
        public DetectEntry createFromParcel(Parcel in) {
            DetectEntry entry = new DetectEntry();
            entry.values = in.readBundle(DetectEntry.class.getClassLoader());
            return entry;
        }

        @Override
        public DetectEntry[] newArray(int size) {
            return new DetectEntry[size];
        }
    };

    public Bundle values;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
