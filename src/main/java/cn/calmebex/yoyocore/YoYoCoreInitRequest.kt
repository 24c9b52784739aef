/*
 * Carries an init code and key as a Parcelable, sending both the constructor values and the code
 * and key properties that start equal to them.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class YoYoCoreInitRequest(var mCode: String?, var mKey: String?) : Parcelable {
    var code: String? = mCode
    var key: String? = mKey
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Four strings go out in this order (mCode, mKey, code, key); the Parcel constructor
        // passes the first two to the primary constructor and then sets code and key from the last
        // two.
        parcel.writeString(mCode);
        parcel.writeString(mKey);
        parcel.writeString(code);
        parcel.writeString(key);
    }

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
        code = parcel.readString()
        key = parcel.readString()
    }

    companion object CREATOR : Creator<YoYoCoreInitRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreInitRequest {
            return YoYoCoreInitRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreInitRequest?> {
            return arrayOfNulls(size)
        }
    }
}
