/*
 * A numeric id paired with a text label, made Parcelable so it can be passed as an Intent extra.
 */
package com.garsavel.merchantassistant.ui.mvvm.basicfile

import android.os.Parcel
import android.os.Parcelable

data class Property(
    val id: Int,
    val property: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Property> {
        override fun createFromParcel(parcel: Parcel): Property {
            // Reads the int then the string, the same order writeToParcel writes them; a null
            // string throws here.
            return Property(parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Property?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(property)
    }

    override fun describeContents(): Int {
        return 0
    }
}
