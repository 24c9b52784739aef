/*
 * Carries proxy settings, namely host, port, credentials and an on/off flag, through a Parcel; the
 * constructor reads the fields back in the same fixed order that writeToParcel writes them.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreProxyRequest(): Parcelable {
    var proxyIp : String? = null//代理ip地址
    var proxyPort : Int? = null  //代理ip端口
    var proxyUserName : String? = null //代理用户名
    var proxyPassWord : String? = null //代理密码
    var isUseProxy: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(proxyIp)
        // A null port is written as 0, so after a round trip proxyPort is never null; a request
        // with no port arrives with proxyPort = 0.
        parcel.writeInt(proxyPort?:0)
        parcel.writeString(proxyUserName)
        parcel.writeString(proxyPassWord)
        // The Boolean is sent as a single byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(if (isUseProxy) 1 else 0)
    }

    constructor(parcel: Parcel) : this() {
        proxyIp = parcel.readString()
        proxyPort = parcel.readInt()
        proxyUserName = parcel.readString()
        proxyPassWord = parcel.readString()
        isUseProxy = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreProxyRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreProxyRequest {
            return YoYoCoreProxyRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreProxyRequest?> {
            return arrayOfNulls(size)
        }
    }

}
