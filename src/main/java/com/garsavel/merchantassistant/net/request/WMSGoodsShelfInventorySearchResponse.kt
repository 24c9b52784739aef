/*
 * Holds one inventory search result for goods on shelves and writes it to an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order, and the nested Creator reads them back
 * in exactly that order. Nullable PsSpec and shelfList each get an int flag first, so adding or
 * reordering a field must change both sides together. The CREATOR field in the companion object
 * ties the two sides to the Parcelable framework.
 */
package com.garsavel.merchantassistant.net.request

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep

@Keep
data class WMSGoodsShelfInventorySearchResponse(
    val goodsId: String?=null,
    val itemId: String,
    val itemName: String?=null,
    val itemSize: String?=null,
    var itemSubno: String,
    val stockQty: String?=null,
    val unitNo: String?=null,
    val PsSpec: Double?=null,
    val lastPutAwayDate: String?=null,
    val madeDate: String?=null,
    val frozenQty: String?=null,//冻结库存
    val availableQty: String?=null,//可用库存
    val shelfList: List<ShelfItem>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goodsId)
        dest.writeString(itemId)
        dest.writeString(itemName)
        dest.writeString(itemSize)
        dest.writeString(itemSubno)
        dest.writeString(stockQty)
        dest.writeString(unitNo)
        // writeDouble cannot encode null, so a leading 1 or 0 tells the reader whether a double
        // follows.
        if(PsSpec!=null){
            dest.writeInt(1)
            dest.writeDouble(PsSpec)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(lastPutAwayDate)
        dest.writeString(madeDate)
        dest.writeString(frozenQty)
        dest.writeString(availableQty)
        // The layout is flag, then count, then each ShelfItem's own fields. An empty list writes 1
        // then 0 and comes back as an empty list, not null.
        if(shelfList!=null){
            dest.writeInt(1)
            dest.writeInt(shelfList.size)
            shelfList.forEach {item->
                item.writeToParcel(dest,flags)
            }

        }else{
            dest.writeInt(0)
        }

    }

    class Creator : Parcelable.Creator<WMSGoodsShelfInventorySearchResponse> {
        /**
         * The second and fifth reads are asserted non-null to match the non-null itemId and
         * itemSubno.
         */
        override fun createFromParcel(parcel: Parcel) = WMSGoodsShelfInventorySearchResponse(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0){
                null
            }else{
                parcel.readDouble()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0){
                null
            }else{
                val size=parcel.readInt()
                val list= ArrayList<ShelfItem>(size)
                for(i in 0 until size){
                    // This reads one ShelfItem per counted entry through ShelfItem's CREATOR. It
                    // stays aligned only if that creator consumes exactly what item.writeToParcel
                    // wrote.
                    list.add(parcelableCreator<ShelfItem>().createFromParcel(parcel))
                }
                list
            }
        )
        override fun newArray(size: Int): Array<WMSGoodsShelfInventorySearchResponse?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WMSGoodsShelfInventorySearchResponse> = Creator()
    }
}
