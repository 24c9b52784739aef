/*
 * Parcelable setting category holding an id, an optional description and an isStatic flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

import android.os.Parcel
import android.os.Parcelable

class SettingCategory(val id: String, val description: String? = null, val isStatic: Int = 0) :
    Parcelable {
    /**
     * Only 1 counts as static; the default 0 gives false.
     */
    fun static() = isStatic == 1

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(description)
        dest.writeInt(isStatic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingCategory> {
        override fun createFromParcel(parcel: Parcel): SettingCategory {
            // A null id in the parcel throws at the !!, while description may be null.
            return SettingCategory(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SettingCategory?> {
            return arrayOfNulls(size)
        }
    }
}
