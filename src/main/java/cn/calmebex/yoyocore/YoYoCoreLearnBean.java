/*
 * A Parcelable holder for a file name, its md5 and a sku string, written and read as three strings
 * in that same order.
 */
package cn.calmebex.yoyocore;

import android.os.Parcel;
import android.os.Parcelable;

public class YoYoCoreLearnBean implements Parcelable {
    public String fileName;
    public String md5;
    public String sku;

    /**
     * The read order (fileName, md5, sku) mirrors writeToParcel; Android reaches this constructor
     * through CREATOR.
     */
    public YoYoCoreLearnBean(Parcel in) {
        this.fileName = in.readString();
        this.md5 = in.readString();
        this.sku = in.readString();
    }

    public YoYoCoreLearnBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(md5);
        dest.writeString(sku);
    }

    public static final Creator<YoYoCoreLearnBean> CREATOR = new Creator<YoYoCoreLearnBean>() {
        @Override
        public YoYoCoreLearnBean createFromParcel(Parcel in) {
            return new YoYoCoreLearnBean(in);
        }

        @Override
        public YoYoCoreLearnBean[] newArray(int size) {
            return new YoYoCoreLearnBean[size];
        }
    };
}
