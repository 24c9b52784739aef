/*
 * Holds the nickname, avatar URL and unionid from WeChat's user-info reply. It also inherits
 * WechatError, which requestAccessToken reads for errcode and errmsg. It implements Parcelable by
 * hand.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import android.os.Parcel
import android.os.Parcelable

data class WechatUserInfo(
    val nickname: String?, // 用户昵称
    val headimgurl: String?, // 用户头像
    val unionid: String?, //用户微信唯一ID
) : WechatError(), Parcelable {

    /**
     * The three strings are written in this order, and createFromParcel reads them back in the
     * same order. Fields inherited from WechatError are not written, so a parceled copy carries
     * only these three.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickname)
        dest.writeString(headimgurl)
        dest.writeString(unionid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WechatUserInfo> = object : Parcelable.Creator<WechatUserInfo> {
            override fun createFromParcel(parcel: Parcel): WechatUserInfo {
                return WechatUserInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<WechatUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
