/*
 * Pairs a TemplateBean with a selected flag and makes the pair Parcelable by writing the template
 * as a Serializable, then the flag as an int.
 */
package com.garsavel.merchantassistant.net.response

import android.os.Parcel
import android.os.Parcelable

data class YoupiTemplateBean(var template: TemplateBean, var selected: Boolean) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(template)
        // The flag is written as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    class Creator : Parcelable.Creator<YoupiTemplateBean> {
        override fun createFromParcel(parcel: Parcel): YoupiTemplateBean {
            // Reads in writeToParcel's order: Kotlin evaluates arguments left to right, so the
            // template is read before the flag.
            return YoupiTemplateBean(
                parcel.readSerializable() as TemplateBean,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<YoupiTemplateBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YoupiTemplateBean> = Creator()
    }
}
