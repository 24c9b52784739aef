/*
 * Holds a department ID and name, both nullable, and can pass through an Android Parcel; CREATOR
 * rebuilds it from the two strings.
 */
package com.garsavel.merchantassistant.net.request

import android.os.Parcel
import android.os.Parcelable

data class GetDptListResponse(
    val ItemDptNo: String?,//部门ID
    val ItemDptName: String?//部门名称
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, ID first and then name.
        dest.writeString(this.ItemDptNo)
        dest.writeString(this.ItemDptName)
    }

    class Creator : Parcelable.Creator<GetDptListResponse> {
        override fun createFromParcel(parcel: Parcel): GetDptListResponse {
            return GetDptListResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GetDptListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetDptListResponse> = Creator()
    }
}
