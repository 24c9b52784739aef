/*
 * Reports six version strings (SDK, identify, matching, camera, machine and identify sub-version)
 * as a Parcelable so they can cross process boundaries.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreGetVersionReply() : Parcelable {
    var sdkVersion: String? = null
    var identifyVersion: String? = null
    var matchingVersion: String? = null
    var cameraVersion: String? = null
    var machineVersion: String? = null
    var identifySubVersion: String? = null

    override fun describeContents(): Int = 0

    /**
     * Each string is written in field order and may be null, and the Parcel constructor reads the
     * same six strings in the same sequence, so a new field must be added at the same position in
     * both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sdkVersion)
        parcel.writeString(identifyVersion)
        parcel.writeString(matchingVersion)
        parcel.writeString(cameraVersion)
        parcel.writeString(machineVersion)
        parcel.writeString(identifySubVersion)
    }

    constructor(parcel: Parcel) : this() {
        sdkVersion = parcel.readString()
        identifyVersion = parcel.readString()
        matchingVersion = parcel.readString()
        cameraVersion = parcel.readString()
        machineVersion = parcel.readString()
        identifySubVersion = parcel.readString()
    }

    /**
     * CREATOR is the object the framework looks up to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<YoYoCoreGetVersionReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreGetVersionReply {
            return YoYoCoreGetVersionReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreGetVersionReply?> {
            return arrayOfNulls(size)
        }
    }
}
