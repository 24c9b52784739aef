/*
 * Describes a group operation (the operation, group key, name and status flag) and parcels it by
 * turning both sealed values into int codes and back.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import cn.calmebex.yoyocore.seald.GroupFlagStatusSealed
import cn.calmebex.yoyocore.seald.GroupOptionSealed
import cn.calmebex.yoyocore.seald.getGroupFlagStatusSealed
import cn.calmebex.yoyocore.seald.getGroupOptionSealed

data class YoYoCoreGroupOptionRequest(
    /**
     * 操作
     */
    var op: GroupOptionSealed,
    /**
     * 组key
     */
    var groupKey: String = "",
    /**
     * 组名称
     */
    var groupName: String = "",
    /**
     * GroupFlag(组的状态)
     */
    var groupFlag: GroupFlagStatusSealed = GroupFlagStatusSealed.BidirectionalSynchronization
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // The sealed values are not written themselves; only their int codes go into the Parcel,
        // and the reading side rebuilds each object from its code.
        parcel.writeInt(op.op)
        parcel.writeString(groupKey)
        parcel.writeString(groupName)
        parcel.writeInt(groupFlag.type)
    }

    /**
     * Reads in write order: op code, key, name, flag code, and a null string becomes an empty
     * string so the non-null properties always get a value.
     */
    constructor(parcel: Parcel) : this(
        getGroupOptionSealed(parcel.readInt()),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        getGroupFlagStatusSealed(parcel.readInt())
    )

    companion object CREATOR : Creator<YoYoCoreGroupOptionRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreGroupOptionRequest {
            return YoYoCoreGroupOptionRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreGroupOptionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
