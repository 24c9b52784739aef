/*
 * Holds one recognized attribute code with its score and ranking score, and parcels them in an
 * order that differs from the declarations: score, refScore, then ycCode.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 内部识别属性
 */
class YoYoCoreRecogYcAttriBean() : Parcelable {
    //! 属性编码值
    var ycCode: String  = ""

    //! 属性得分
    var score : Float = 0f

    //! 排序得分
    var refScore : Float = 0f


    constructor(parcel: Parcel) : this() {
        score = parcel.readFloat()
        refScore = parcel.readFloat()
        // ycCode is non-null, so a null string read from the Parcel becomes an empty string.
        ycCode = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(score)
        parcel.writeFloat(refScore)
        parcel.writeString(ycCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreRecogYcAttriBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreRecogYcAttriBean {
            return YoYoCoreRecogYcAttriBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreRecogYcAttriBean?> {
            return arrayOfNulls(size)
        }
    }

}
