/*
 * Holds the result of one recognition call: a magic number, an id, the call time, an array of
 * attribute results and an array of feature vectors, with a separate count field in front of each
 * array. The Parcel constructor and writeToParcel handle the seven fields in the same order. Each
 * array element is handled by its own type's CREATOR or writeToParcel. toString prints the
 * contents of the arrays rather than their references.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 识别能力返回类
 */
class YoYoCoreRecogOutputBean() : Parcelable {
    //! magic数
    var magicCode  : Int = 0

    //! 输出ID，即recogID
    var recogID  : Long = 0

    //! 调用时间
    var callTime : Long = 0

    //! 解析后的识别数量(用于接口简化)
    var ycAttriSize  : Int = 0

    //! 解析后识别属性结果
    var vecYcAttri : Array<YoYoCoreRecogYcAttriBean>? =null

    //！特征数量(用于接口简化)
    var featSize  : Int = 0

    //! 特征列表
    var vecFeat : Array<YoYoCoreRecogFeatBean>? = null


    constructor(parcel: Parcel) : this() {
        magicCode = parcel.readInt()
        recogID = parcel.readLong()
        callTime = parcel.readLong()
        // ycAttriSize and featSize are read as plain ints; createTypedArray reads the array's own
        // length prefix, so these counts are not used to size the arrays.
        ycAttriSize = parcel.readInt()
        vecYcAttri = parcel.createTypedArray(YoYoCoreRecogYcAttriBean.CREATOR)
        featSize = parcel.readInt()
        vecFeat = parcel.createTypedArray(YoYoCoreRecogFeatBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(magicCode)
        parcel.writeLong(recogID)
        parcel.writeLong(callTime)
        parcel.writeInt(ycAttriSize)
        // writeTypedArray passes flags down to each element and writes a null array as a null
        // marker, which createTypedArray returns as null.
        parcel.writeTypedArray(vecYcAttri, flags)
        parcel.writeInt(featSize)
        parcel.writeTypedArray(vecFeat, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString():String{
        return "RecogOutputBean(magicCode=$magicCode, recogID=$recogID,callTime=$callTime, ycAttriSize=$ycAttriSize, vecYcAttri=${vecYcAttri?.contentToString()}, featSize=$featSize, vecFeat=${vecFeat?.contentToString()})"
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreRecogOutputBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreRecogOutputBean {
            return YoYoCoreRecogOutputBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreRecogOutputBean?> {
            return arrayOfNulls(size)
        }
    }
}
