/*
 * Carries the parameters for a map download across processes as a Parcelable: writeToParcel
 * flattens the five fields, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class YoYoCoreDownloadMapRequest() : Parcelable {
    /**
     * ip 需要下载的服务器ip
     */
    var ip: String? = null

    /**
     * port 端口
     */
    var port = 0

    /**
     * exportMode 导出模式
     */
    var exportMode = 0

    /**
     * lastTimestamp 最后一次提取日期
     */
    var lastTimestamp: String? = null

    /**
     * addMode 提取特征方式
     */
    var addMode = 0
    override fun describeContents(): Int = 0
    /**
     * Field order is the wire format here (string, int, int, string, int), so the Parcel
     * constructor must read in exactly this sequence or later values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(ip)
        parcel.writeInt(port)
        parcel.writeInt(exportMode)
        parcel.writeString(lastTimestamp)
        parcel.writeInt(addMode)
    }

    constructor(parcel: Parcel) : this() {
        ip = parcel.readString()
        port = parcel.readInt()
        exportMode = parcel.readInt()
        lastTimestamp = parcel.readString()
        addMode = parcel.readInt()
    }

    companion object CREATOR : Creator<YoYoCoreDownloadMapRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreDownloadMapRequest {
            return YoYoCoreDownloadMapRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreDownloadMapRequest?> {
            return arrayOfNulls(size)
        }
    }
}
