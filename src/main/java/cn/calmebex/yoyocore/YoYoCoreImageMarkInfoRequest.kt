/*
 * Pairs an image path with its tag and parcels both as nullable strings, with the path first.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class YoYoCoreImageMarkInfoRequest() : Parcelable {
    /**
     * 图片路径
     */
    var imagePath: String? = null

    /**
     * 图片的标签
     */
    var matchingTag: String? = null
    override fun describeContents(): Int = 0

    /**
     * Lists of this type are written with writeTypedList and rebuilt through CREATOR, so this
     * write order and the Parcel constructor must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(matchingTag)
    }

    constructor(parcel: Parcel) : this() {
        imagePath = parcel.readString()
        matchingTag = parcel.readString()
    }

    companion object CREATOR : Creator<YoYoCoreImageMarkInfoRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreImageMarkInfoRequest {
            return YoYoCoreImageMarkInfoRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreImageMarkInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
