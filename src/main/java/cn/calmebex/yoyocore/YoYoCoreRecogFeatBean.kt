/*
 * Holds one recognition feature, made of a mode number, a size value and a float vector, and
 * parcels the three fields in declaration order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 人脸/宠物/人体特征
 */
class YoYoCoreRecogFeatBean() : Parcelable {
    //! 模式，0：faceSearch，1：faceCompare，2：nonFaceSearch,非人脸 3：nonFaceCompare,非人脸
    var featMode  : Int = 0

    //！单个特征数据长度，一般为float数量*比特（位）数
    var dataSize  : Int = 0

    //! 特征数据址
    var data : FloatArray? =null


    constructor(parcel: Parcel) : this() {
        featMode = parcel.readInt()
        // dataSize is sent as its own int; nothing here computes it from data or compares the two.
        dataSize = parcel.readInt()
        data = parcel.createFloatArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(featMode)
        parcel.writeInt(dataSize)
        // writeFloatArray writes a length prefix, so a null array is read back as null and an
        // empty one as an empty array.
        parcel.writeFloatArray(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreRecogFeatBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreRecogFeatBean {
            return YoYoCoreRecogFeatBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreRecogFeatBean?> {
            return arrayOfNulls(size)
        }
    }

}
