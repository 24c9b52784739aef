/*
 * Holds the data part of a recognition result and carries it through Android's Parcel.
 * writeToParcel and the Parcel constructor handle the same seven fields in the same order, and
 * CREATOR hands unparceling to that constructor. The nested lists and output are written and
 * rebuilt through their own types' CREATOR or Parcelable code.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * description:全品类识别内核返回结果Data部分
 */
class YoYoCoreAIBean() : Parcelable {

    /**
     * 图片识别编码
     */
    var image_md5: String? = null

    /**
     * AI识别数据
     */
    var items: List<YoYoCoreAIContentBean>? = null

    /**
     * AI识别重试结果
     */
    var retry_code: Int = 0

    /**
     * AI返回的商品信息列表
     */
    var itemList: List<YoYoCoreItemInfo>? = null

    /**
     * 智能AI返回数据
     */
    var yoyo_list: List<YoYoCoreYCInfo>? = null

    /**
     * 本地AI返回数据
     */
    var output: YoYoCoreRecogOutputBean? = null

    /**
     * 文件路径
     */
    var filePath: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, since a
     * Parcel stores values by position with no field names; filePath comes before output on both
     * sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_md5)
        // writeTypedList marks a null list separately from an empty one, so a null items comes
        // back as null from createTypedArrayList rather than as an empty list.
        parcel.writeTypedList(items)
        parcel.writeInt(retry_code)
        parcel.writeTypedList(itemList)
        parcel.writeTypedList(yoyo_list)
        parcel.writeString(filePath)
        parcel.writeParcelable(output, flags)
    }

    constructor(parcel: Parcel) : this() {
        image_md5 = parcel.readString()
        items = parcel.createTypedArrayList(YoYoCoreAIContentBean.CREATOR)
        retry_code = parcel.readInt()
        itemList = parcel.createTypedArrayList(YoYoCoreItemInfo.CREATOR)
        yoyo_list = parcel.createTypedArrayList(YoYoCoreYCInfo.CREATOR)
        filePath = parcel.readString()
        output = parcel.readParcelable(YoYoCoreRecogOutputBean::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreAIBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAIBean {
            return YoYoCoreAIBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAIBean?> {
            return arrayOfNulls(size)
        }
    }

}
