/*
 * Carries a matching result across process boundaries through an Android Parcel: a tag, an image
 * path, a list of strings and two lists of content beans. writeToParcel and the Parcel constructor
 * must visit the fields in the same order, and that order differs from the declaration order. Any
 * new field therefore has to be placed at the same position in both methods.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreMatchingReply() : Parcelable {
    var matchingTag: String? =null //匹配名称
    var imgPath: String? =null //待匹配图片文件路径
    var plus: List<String>? =null               //待匹配图片多重识别结果
    var resultList: List<YoYoCoreAIContentBean>? = null
    var limitList: List<YoYoCoreAIContentBean>? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes plus, limitList and resultList, then the two strings; a null list is written as a
     * null marker and is read back as null rather than as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(plus)
        parcel.writeTypedList(limitList)
        parcel.writeTypedList(resultList)
        parcel.writeString(matchingTag)
        parcel.writeString(imgPath)
    }

    constructor(parcel: Parcel) : this() {
        plus = parcel.createStringArrayList()
        limitList= parcel.createTypedArrayList(YoYoCoreAIContentBean.CREATOR)
        resultList = parcel.createTypedArrayList(YoYoCoreAIContentBean.CREATOR)
        matchingTag = parcel.readString()
        imgPath = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreMatchingReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreMatchingReply {
            return YoYoCoreMatchingReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreMatchingReply?> {
            return arrayOfNulls(size)
        }
    }

}
