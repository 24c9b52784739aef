/*
 * Adds an operation type and an operator id to the pricing parameter, so that an add, edit or
 * delete request can travel in a Parcel. AddType takes one of the TYPE_ constants below.
 */
package com.garsavel.merchantassistant.net.request

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.exceptions.UserSession

/**
 * AddType and OperId are written after the base fields, and CREATOR reads them back in that order.
 */
class FreshCostEditBean(Id: String?, Name: String, Memo: String?, private val AddType: String,private val OperId: String = UserSession.getOperId()) : FreshCostBean(Id, Name, Memo),
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(AddType)
        dest.writeString(OperId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreshCostEditBean> {
            // OperId is passed explicitly, so an unparcelled copy keeps the original operator
            // rather than reading UserSession again. A null in the Name, AddType or OperId
            // position throws.
            override fun createFromParcel(parcel: Parcel) = FreshCostEditBean(
                parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<FreshCostEditBean>(size)
        }

        /** 添加 */
        const val TYPE_ADD = "1"

        /** 编辑 */
        const val TYPE_EDIT = "0"

        /** 删除 */
        const val TYPE_DELETE = "2"
    }
}
