/*
 * Holds activation details such as the CD-KEY, expiry and remaining time, shop info, product
 * level, model list and CD-KEY use type. Every constructor parameter has a default, so the Parcel
 * constructor can start from this() and then fill each field by reading it back in the order
 * writeToParcel wrote it.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * description:激活信息
 */
class YoYoCoreActivateInfo(
        /**
         * CD-KEY
         */
        var cdKey: String? = null,
        /**
         * 过期时间
         */
        var expiredTime: Long? = null,
        /**
         * 剩余有效时间
         */
        var surplusTime: Long? = null,
        /**
         * 店铺信息
         */
        var shopInfo: YoYoCoreShopBaseInfo? = null,
        /**
         * 当前版本级别
         */
        var productLevel: Int = 0,

        /**
         * AI版本类型
         */
        var yoYoCoreProductModels: List<YoYoCoreProductModels>? = null,
        /**
         * CDKEY使用类型
         */
        var cdKeyUseType: Int = 1) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(cdKey)
            // writeValue is used for the nullable Long fields so that null survives the round
            // trip; it writes a type tag before the value, unlike writeLong.
            writeValue(expiredTime)
            writeValue(surplusTime)
            writeParcelable(shopInfo, flags)
            writeInt(productLevel)
            writeTypedList(yoYoCoreProductModels)
            writeInt(cdKeyUseType)

        }
    }


    constructor(parcel: Parcel) : this() {
        cdKey = parcel.readString()
        // as? Long turns anything that is not a Long, including a stored null, into null instead
        // of throwing.
        expiredTime = parcel.readValue(Long::class.java.classLoader) as? Long
        surplusTime = parcel.readValue(Long::class.java.classLoader) as? Long
        shopInfo = parcel.readParcelable<YoYoCoreShopBaseInfo>(YoYoCoreShopBaseInfo::class.java.classLoader)
        productLevel = parcel.readInt()
        yoYoCoreProductModels = parcel.createTypedArrayList(YoYoCoreProductModels.CREATOR)
        cdKeyUseType = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreActivateInfo> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreActivateInfo {
            return YoYoCoreActivateInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreActivateInfo?> {
            return arrayOfNulls(size)
        }
    }

}
