package frame;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's camera frame description (the SDK is not served here): the format, size and
 * rotation of the frames in the shared memory behind pfd.
 */
public class FrameInfo implements Parcelable {
    public int format;
    public int width;
    public int height;
    public int rotation;
    public ParcelFileDescriptor pfd;

    @Override
    public int describeContents() {
        return pfd != null ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(format);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(rotation);
        parcel.writeParcelable(pfd, flags);
    }

    public static final Parcelable.Creator<FrameInfo> CREATOR = new Parcelable.Creator<FrameInfo>() {
        @Override
        public FrameInfo createFromParcel(Parcel parcel) {
            FrameInfo info = new FrameInfo();
            info.format = parcel.readInt();
            info.width = parcel.readInt();
            info.height = parcel.readInt();
            info.rotation = parcel.readInt();
            info.pfd = parcel.readParcelable(ParcelFileDescriptor.class.getClassLoader());
            return info;
        }

        @Override
        public FrameInfo[] newArray(int size) {
            return new FrameInfo[size];
        }
    };
}
