/*
 * Holds one product model entry, made of an AI key, a mode, a name, a product level and a product
 * name, and moves it through a Parcel by writing and reading the five fields in the same order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreProductModels() : Parcelable{
    var aiKey :String?= null
    var aiMode  : Int? = null
    var aiName :String?= null
    var productLevel  : Int? = null
    var productName :String?= null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aiKey)
        // writeValue writes a type tag before the value, so a null Int round-trips as null instead
        // of 0.
        parcel.writeValue(aiMode)
        parcel.writeString(aiName)
        parcel.writeValue(productLevel)
        parcel.writeString(productName)
    }

    constructor(parcel: Parcel) : this() {
        aiKey= parcel.readString()
        // The safe cast yields null when the value read back is not an Integer, which includes a
        // null that was written.
        aiMode = parcel.readValue(Int::class.java.classLoader) as? Int
        aiName = parcel.readString()
        productLevel = parcel.readValue(Int::class.java.classLoader) as? Int
        productName = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreProductModels> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreProductModels {
            return YoYoCoreProductModels(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreProductModels?> {
            return arrayOfNulls(size)
        }
    }
}
