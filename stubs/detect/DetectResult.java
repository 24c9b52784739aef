// Stand-in for the Alipay smile-to-pay SDK's detect result (detect.DetectResult): a result code
// (for example Z1071) and its message, sent over binder as the two strings in that order.
package detect;

import android.os.Parcel;
import android.os.Parcelable;

public class DetectResult implements Parcelable {
    public static final Parcelable.Creator<DetectResult> CREATOR = new Parcelable.Creator<DetectResult>() {
        @Override
        public DetectResult createFromParcel(Parcel in) {
            return new DetectResult(in.readString(), in.readString());
        }

        @Override
        public DetectResult[] newArray(int size) {
            return new DetectResult[size];
        }
    };

    public String code;
    public String message;

    public DetectResult() {
    }

    public DetectResult(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }
}
