/*
 * Holds three debug switches as booleans and copies them through a Parcel as one byte each, 1 for
 * true and 0 for false. The class is open, but CREATOR always builds the base type, so a subclass
 * passed through a Parcel comes back as YoYoCoreDebugModeConstants.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * 调试模式常量
 */
open class YoYoCoreDebugModeConstants() : Parcelable{
    /** 打开调试模式 */
    var isOpenDebugMode: Boolean = false
    /** 开启实时相机数据流调试 */
    var isOpenDebugCameraStream: Boolean = false
    /** 重新加载 SO 模式 */
    var isOpenReloadSOMode: Boolean = false

    companion object CREATOR : Parcelable.Creator<YoYoCoreDebugModeConstants> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreDebugModeConstants {
            return YoYoCoreDebugModeConstants(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreDebugModeConstants?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true. The read order must match the write order in
        // writeToParcel.
        isOpenDebugMode = parcel.readByte() != 0.toByte()
        isOpenDebugCameraStream = parcel.readByte() != 0.toByte()
        isOpenReloadSOMode = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isOpenDebugMode) 1 else 0)
        parcel.writeByte(if (isOpenDebugCameraStream) 1 else 0)
        parcel.writeByte(if (isOpenReloadSOMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
