/*
 * A Parcelable holder for a local path, a category barcode and a mark mode, so the three values
 * can be passed through an Intent or Bundle. writeToParcel and the Parcel constructor must read
 * and write the fields in the same order: string, string, int.
 */
package cn.calmebex.yoyocore;

import android.os.Parcel;
import android.os.Parcelable;

public class YoYoCoreConvertLog2LearnDataInfo implements Parcelable {
    public String path;         //  本地路径
    public String sku_code;     //  类别条形码
    public int mark_mode_type;   //  标记方式

    public YoYoCoreConvertLog2LearnDataInfo() {

    }

    public int getMark_mode_type() {
        return mark_mode_type;
    }

    public void setMark_mode_type(int mark_mode_type) {
        this.mark_mode_type = mark_mode_type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public YoYoCoreConvertLog2LearnDataInfo(String path, String sku_code, int mark_mode_type) {
        this.path = path;
        this.sku_code = sku_code;
        this.mark_mode_type = mark_mode_type;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here (path, sku_code, mark_mode_type) must match the Parcel constructor
        // exactly; swapping two writes would silently mix the fields up on read.
        parcel.writeString(this.path);
        parcel.writeString(this.sku_code);
        parcel.writeInt(this.mark_mode_type);
    }

    public YoYoCoreConvertLog2LearnDataInfo(Parcel in) {
        this.path           =   in.readString();
        this.sku_code       =   in.readString();
        this.mark_mode_type =   in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel, so it must stay public, static and final.
     */
    public static final Parcelable.Creator<YoYoCoreConvertLog2LearnDataInfo> CREATOR = new Parcelable.Creator<YoYoCoreConvertLog2LearnDataInfo>() {
        @Override
        public YoYoCoreConvertLog2LearnDataInfo createFromParcel(Parcel parcel) {
            return new YoYoCoreConvertLog2LearnDataInfo(parcel);
        }

        @Override
        public YoYoCoreConvertLog2LearnDataInfo[] newArray(int size) {
            return new YoYoCoreConvertLog2LearnDataInfo[size];
        }
    };
}
