/*
 * Carries a list of item infos, a pinyin flag, a scale type and a uid across an Android Parcel.
 * The secondary constructors fill the fields, and writeToParcel and the Parcel constructor must
 * keep the same field order: typed list, flag byte, enum ordinal, then uid. The scale type travels
 * as its ordinal, so the writer and the reader need the same ScaleTypeEnum constant order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.enums.ScaleTypeEnum

class YoYoCoreScaleDataRequest(): Parcelable {

    var scaleType: ScaleTypeEnum = ScaleTypeEnum.Increments
    var uid: String = ""
    var data: List<YoYoCoreItemInfo>? = null
    var isChinese2Pinyin: Boolean = false

    constructor(data: List<YoYoCoreItemInfo>,
                isChinese2Pinyin: Boolean,
                scaleType: ScaleTypeEnum) : this(){
        // toList makes a new list, so later changes to the caller's list do not reach this
        // request.
        this.data = data.toList()
        this.isChinese2Pinyin = isChinese2Pinyin
        this.scaleType = scaleType
    }

    constructor(data: List<YoYoCoreItemInfo>,
                isChinese2Pinyin: Boolean,
                scaleType: ScaleTypeEnum,
                uid: String) : this(){
        this.data = data.toList()
        this.isChinese2Pinyin = isChinese2Pinyin
        this.scaleType = scaleType
        this.uid = uid
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
        parcel.writeByte(if (isChinese2Pinyin) 1 else 0)
        // The ordinal is written instead of the name, so reordering ScaleTypeEnum constants
        // changes which type the reader picks.
        parcel.writeInt(scaleType.ordinal)
        parcel.writeString(uid)
    }


    companion object CREATOR : Parcelable.Creator<YoYoCoreScaleDataRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreScaleDataRequest {
            return YoYoCoreScaleDataRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreScaleDataRequest?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // The reads must follow the write order in writeToParcel exactly, because Parcel fields
        // have no names and are read by position.
        data = parcel.createTypedArrayList(YoYoCoreItemInfo.CREATOR)
        isChinese2Pinyin = parcel.readByte() != 0.toByte()
        scaleType = ScaleTypeEnum.values()[parcel.readInt()]
        // A null uid read from the parcel becomes an empty string, which matches the field's
        // default.
        uid = parcel.readString() ?:""
    }
}
