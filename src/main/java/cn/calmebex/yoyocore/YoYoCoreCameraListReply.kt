/*
 * Reply whose payload is a string-to-string map. The map is written with writeMap and read back
 * with readMap into a fresh LinkedHashMap.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

class YoYoCoreCameraListReply() : YoYoReply(){
    var data: Map<String, String>? = null

    constructor(parcel: Parcel) : this() {
        // Always assigned here, so a reply rebuilt from a Parcel has a non-null map. LinkedHashMap
        // keeps entries in the order they were read.
        data = LinkedHashMap<String, String>()
        // The cast is needed because readMap takes MutableMap<Any?, Any?>. The key and value types
        // are not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        parcel.readMap(data as MutableMap<Any?, Any?>, YoYoCoreCameraListReply::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreCameraListReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreCameraListReply {
            return YoYoCoreCameraListReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreCameraListReply?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeMap(data)
    }

}
