/*
 * Runs a WeChat OAuth login in two steps. requestWechatGrant asks the installed WeChat app for
 * user authorization and returns a new LiveData. requestAccessToken is later called with the SDK's
 * auth response. It trades the code for an access token, chains the user-info request, and posts
 * the profile into that same LiveData on the main thread. The shared userInfo field is the only
 * link between the two calls, so a grant must come first or the profile is dropped.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.util.ktExpand.logFile
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 需要在微信开放平台上创建APP,然后申请微信登录功能才能使用该SDK
 */

object WechatLoginUtil {
    /**
     * Replaced on every successful grant request, so observers of an earlier LiveData never see
     * later results.
     */
    private var userInfo: MutableLiveData<WechatUserInfo>? = null

    //先去官网申请appid
    @JvmStatic
    val APP_ID = "YOUR_WECHAT_APP_ID"

    private const val SECRET = "YOUR_WECHAT_APP_SECRET"

    /**
     * 请求用户授权，获取用户基本信息
     */
    @JvmStatic
    fun requestWechatGrant(context: Context): LiveData<WechatUserInfo>? {
        val api = createWXApi(context)
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            api.sendReq(req)
            userInfo = MutableLiveData()
            return userInfo
        } else {
            ToastUtils.showLong("该设备未安装微信！")
        }
        // Null is returned only when WeChat is not installed, after the toast.
        return null
    }

    /**
     * 根据用户授权结果，请求微信获取UserAccessToken，再根据UserAccessToken获取UserInfo
     */
    @JvmStatic
    fun requestAccessToken(resp: SendAuth.Resp) {
        val params = buildString {
            append("https://api.weixin.qq.com/sns/oauth2/access_token?appid=")
            append(APP_ID)
            append("&secret=")
            append(SECRET)
            append("&code=")
            append(resp.code)
            append("&grant_type=authorization_code")
        }
        // A missing token or openid becomes an empty string rather than stopping the chain.
        // Int.MAX_VALUE lets flatMap run any number of inner requests at once.
        WechatLoginService.service.getAccessToken(params)
            .flatMap({ getUserInfo(it.access_token.orEmpty(), it.openid.orEmpty()) }, Int.MAX_VALUE)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // A non-null errcode means WeChat answered with an error body, and the LiveData is
                // left unchanged.
                if (it.errcode != null) {
                    showToast("微信授权失败：${it.errmsg}，请重试")
                    LogUtils.e("WeChartLoginUtil-->requestAccessToken()-->请求结果=$it")
                } else {
                    userInfo?.value = it
                }
            }, {
                // Network or parsing failures are only logged; the caller's LiveData never
                // receives a value.
                logFile(it)
            }, { })
    }
    /**
     * 根据UserAccessToken获取UserInfo
     */
    private fun getUserInfo(accessToken: String, openId: String) =
        WechatLoginService.service.getUserInfo(
            buildString {
                append("https://api.weixin.qq.com/sns/userinfo?access_token=")
                append(accessToken)
                append("&openid=")
                append(openId)
            }
        )

    @JvmStatic
    fun createWXApi(mContext: Context): IWXAPI {
        return WXAPIFactory.createWXAPI(mContext, APP_ID, false)
    }
}
