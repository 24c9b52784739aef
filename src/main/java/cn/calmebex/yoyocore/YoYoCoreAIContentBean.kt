/*
 * Carries one recognized product entry (name, sku code, similarity, price) and parcels its four
 * fields in a fixed order, so it can sit inside the typed items list of YoYoCoreAIBean.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * description: 全品类识别内核返回结果YoYoCoreAIContentBean
 */
class YoYoCoreAIContentBean() : Parcelable {

    /**
     * 商品名称
     */
    var name: String? = null

    /**
     * 商品sku
     */
    var sku_code: String? = null

    /**
     * 相似度
     */
    var simi: Float = 0.0f

    /**
     * 单价
     */
    var price: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sku_code)
        parcel.writeFloat(simi)
        parcel.writeString(price)
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; changing either side alone
     * would shift every later value.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        sku_code = parcel.readString()
        simi = parcel.readFloat()
        price = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreAIContentBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAIContentBean {
            return YoYoCoreAIContentBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAIContentBean?> {
            return arrayOfNulls(size)
        }
    }

}
