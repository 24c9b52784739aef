/*
 * A request object that Android can pass through a Parcel. CustId and UpdateUser are filled at
 * construction from AppHelper and UserSession unless given, and TempType defaults to the companion
 * constant. writeToParcel and Creator.createFromParcel must read and write the fields in the same
 * order, or later fields shift.
 */
package com.garsavel.merchantassistant.net.request

import android.os.Parcel
import android.os.Parcelable
import app.defaults.AppHelper
import io.reactivex.exceptions.UserSession

/**
 * @name 物料领用申请
 *
 */
data class InsertOrUpdateCPAReq(
        var Id:Int?=null,
        private val CustId:String=AppHelper.getCustId(),
        private val TempType:String= TempType_SS_MPYouPi,//物料
        var AttachmentId:String?=null,
        var AttachmentName:String?=null,

        private val UpdateUser:String = UserSession.getOperId(), //当前操作人
        var InTime: String?=null, //领用时间
        var Status:String?=null //状态
): Parcelable {
    companion object {

        const val TempType_SS_MPYouPi = "SS_MPYouPi"

        /**
         * Android looks up a static CREATOR field, which JvmField exposes from the companion.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InsertOrUpdateCPAReq> = InsertOrUpdateCPAReq.Creator()
    }

    class Creator : Parcelable.Creator<InsertOrUpdateCPAReq> {

        override fun createFromParcel(parcel: Parcel): InsertOrUpdateCPAReq {
            // A leading 0 means Id is null; otherwise the next int is the Id. The !! reads match
            // the three non-null properties CustId, TempType and UpdateUser.
            return InsertOrUpdateCPAReq(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<InsertOrUpdateCPAReq?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Id is written as a presence flag followed by the value
        val id = Id
        // Id = 5 writes the ints 1, 5, while null writes a single 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // This string order must match the argument order in createFromParcel.
        dest.writeString(CustId)
        dest.writeString(TempType)
        dest.writeString(AttachmentId)
        dest.writeString(AttachmentName)
        dest.writeString(UpdateUser)
        dest.writeString(InTime)
        dest.writeString(Status)
    }
    override fun describeContents()=0
}
