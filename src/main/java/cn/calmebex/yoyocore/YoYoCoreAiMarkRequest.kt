/*
 * Carries one mark request across a Parcel as strings, ints and enums stored by their ordinal. The
 * eleven-argument constructor sets every field except priceType and priceChange, which keep their
 * defaults PriceNormal and Normal. The thirteen-argument constructor delegates to it and then sets
 * those two. writeToParcel and the Parcel constructor must use the same field order, with the two
 * price enums last.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.enums.MarkTypeEnum
import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum

import com.yoyo.yoyodata.enums.PriceChangeTypeEnum
import com.yoyo.yoyodata.enums.PriceOutputTypeEnum

class YoYoCoreAiMarkRequest() : Parcelable{
    var priceType: PriceOutputTypeEnum = PriceOutputTypeEnum.PriceNormal  // 自定义价格类型
    var priceChange: PriceChangeTypeEnum = PriceChangeTypeEnum.Normal
    var matchingTag: String? = null
    var plu: String? = null
    var type: MarkTypeEnum? = null
    var weight: Int = 0
    var price: Int = 0
    var amount: Int = 0
    var priceUnit: PriceUnitTypeEnum? = null
    var deviceNo: String? = null
    var barCode: String? = null
    var operatorName: String? = null
    var originalPrice: Int = 0

    constructor(parcel: Parcel) : this() {
        matchingTag = parcel.readString()
        plu = parcel.readString()
        // A null type is written as 0, so it comes back as the first MarkTypeEnum constant, not
        // null. An ordinal outside the enum throws ArrayIndexOutOfBoundsException; priceUnit on
        // the next lines behaves the same.
        type = MarkTypeEnum.values()[parcel.readInt()]
        weight = parcel.readInt()
        price = parcel.readInt()
        amount = parcel.readInt()
        priceUnit = PriceUnitTypeEnum.values()[parcel.readInt()]
        deviceNo = parcel.readString()
        barCode = parcel.readString()
        operatorName = parcel.readString()
        originalPrice = parcel.readInt()
        // Read after originalPrice because writeToParcel writes priceType and priceChange last.
        // Changing the order on only one side shifts every later value into the wrong field.
        priceType = PriceOutputTypeEnum.values()[parcel.readInt()]  // 反序列化自定义价格类型
        priceChange = PriceChangeTypeEnum.values()[parcel.readInt()]
    }

    constructor(
        matchingTag: String?,
        plu: String?,
        type: MarkTypeEnum,
        weight: Int,
        price: Int,
        amount: Int,
        priceUnit: PriceUnitTypeEnum,
        deviceNo: String?,
        barCode: String?,
        operatorName: String?,
        originalPrice: Int,
        priceType: PriceOutputTypeEnum,
        priceChange: PriceChangeTypeEnum
    ) : this(
        matchingTag,
        plu,
        type,
        weight,
        price,
        amount,
        priceUnit,
        deviceNo,
        barCode,
        operatorName,
        originalPrice
    ) {
        // Assigned after delegation because the eleven-argument constructor leaves these two at
        // their defaults.
        this.priceType = priceType
        this.priceChange = priceChange
    }

    constructor(
    matchingTag: String?,
    plu: String?,
    type: MarkTypeEnum,
    weight: Int,
    price: Int,
    amount: Int,
    priceUnit: PriceUnitTypeEnum,
    deviceNo: String?,
    barCode: String?,
    operatorName: String?,
    originalPrice: Int
) : this() {
    this.matchingTag = matchingTag
    this.plu = plu
    this.type = type
    this.weight = weight
    this.price = price
    this.amount = amount
    this.priceUnit = priceUnit
    this.deviceNo = deviceNo
    this.barCode = barCode
    this.operatorName = operatorName
    this.originalPrice = originalPrice
}

    /**
     * Android calls createFromParcel to rebuild a request; newArray returns an array whose slots
     * are all null.
     */
    companion object CREATOR : Parcelable.Creator<YoYoCoreAiMarkRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAiMarkRequest {
            return YoYoCoreAiMarkRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAiMarkRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchingTag)
        parcel.writeString(plu)
        // A null type and the first constant both write 0, so the reader cannot tell them apart.
        parcel.writeInt(type?.ordinal ?: 0)
        parcel.writeInt(weight)
        parcel.writeInt(price)
        parcel.writeInt(amount)
        parcel.writeInt(priceUnit?.ordinal ?: 0)
        parcel.writeString(deviceNo)
        parcel.writeString(barCode)
        parcel.writeString(operatorName)
        parcel.writeInt(originalPrice)
        // priceType and priceChange are non-null, so their ordinals are written directly with no
        // fallback.
        parcel.writeInt(this.priceType.ordinal)  // 序列化自定义价格类型
        parcel.writeInt(this.priceChange.ordinal)
    }

}
