/*
 * Pricing parameter for fresh goods that can be passed between Android components as a Parcelable.
 * It writes its three strings in one fixed order, and its creator reads them back in that same
 * order.
 */
package com.garsavel.merchantassistant.net.request

import android.os.Parcel
import android.os.Parcelable

/**
 * 生鲜定价参数类
 */
open class FreshCostBean(val Id: String?, val Name: String, val Memo: String?) :
    Parcelable {

    /**
     * Subclasses call this first and then append their own fields, so these three strings always
     * come first in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Id)
        dest.writeString(Name)
        dest.writeString(Memo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreshCostBean> {
        /**
         * Name is non-null, so the !! throws if the parcel holds null in the second position.
         */
        override fun createFromParcel(parcel: Parcel): FreshCostBean {
            return FreshCostBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FreshCostBean?> {
            return arrayOfNulls(size)
        }
    }
}
