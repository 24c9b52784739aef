/*
 * Parcels a camera open method enum together with its display name.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.enums.OpenCameraMethodEnum

class YoYoCoreOpenCameraMethodReplay(var openMethod: OpenCameraMethodEnum,
                                     var openMethodName: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is sent as its ordinal, so reordering or inserting constants in
        // OpenCameraMethodEnum changes what a value decodes to; an ordinal outside values() throws
        // ArrayIndexOutOfBoundsException on read.
        parcel.writeInt(openMethod.ordinal)
        parcel.writeString(openMethodName)
    }

    /**
     * Reads in the same order as writeToParcel; a null name read back becomes an empty string
     * because the property is non-null.
     */
    constructor(parcel: Parcel) : this(
        openMethod = OpenCameraMethodEnum.values()[parcel.readInt()],
        openMethodName = parcel.readString() ?: "",
    )

    companion object CREATOR : Parcelable.Creator<YoYoCoreOpenCameraMethodReplay> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreOpenCameraMethodReplay {
            return YoYoCoreOpenCameraMethodReplay(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreOpenCameraMethodReplay?> {
            return arrayOfNulls(size)
        }
    }


}
