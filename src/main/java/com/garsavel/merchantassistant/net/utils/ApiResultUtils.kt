/*
 * Turns network and server failures into short messages for the user, tests a response's success
 * flag and status code against fixed codes, and sends the user back to the login screen.
 * getHttpErrorMsg picks a message by exception type, using convertStatusCode for HTTP codes and
 * handlerErrorMsg for server or unknown text. startLoginPage shows a toast before calling
 * goLoginPage.
 */
package com.garsavel.merchantassistant.net.utils

import android.content.Intent
import android.net.ParseException
import com.google.gson.JsonSyntaxException
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import app.config.AppSettings
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException
import prefs.SpHelper
import util.StringUtil
import toast.ToastUtils2

object ApiResultUtils {

    /**
     * Http异常：
     * 转换异常状态码为String信息
     */
    private fun convertStatusCode(e: HttpException): String {
        val msg: String
        // Only these four codes get fixed text; any other code, such as 502, falls back to the
        // exception's own message.
        when {
            e.code() == 500 -> msg = "服务器发生错误!"
            e.code() == 404 -> msg = "请求地址不存在!"
            e.code() == 403 -> msg = "请求被服务器拒绝!"
            e.code() == 307 -> msg = "请求被重定向到其他页面!"
            else -> msg = e.message()
        }
        return msg
    }

    @JvmStatic
    fun getHttpErrorMsg(e: Throwable): String {
        var errorMsg: String
        // The order matters because UnknownHostException, ConnectException and
        // SocketTimeoutException are all IOException subclasses, so their checks must come before
        // the IOException branch or they would never be reached.
        if (e is UnknownHostException) {
            //网络不可用
            errorMsg = "网络不可用!"
        } else if (e is ConnectException) {
            //网络连接异常
            errorMsg = "网络连接异常!"
        } else if (e is SocketTimeoutException) {
            //网络连接超时
            errorMsg = "网络请求超时!"
        } else if (e is IOException) {
            //网络错误
            errorMsg = "网络连接失败!"
        } else if (e is HttpException) {
            //均视为网络错误
            errorMsg = convertStatusCode(e)
        } else if (e is ParseException || e is JSONException) {
            //均视为解析错误
            errorMsg = "数据解析错误!"
        } else if (e is JsonSyntaxException) {
            //均视为解析错误
            errorMsg = "数据解析错误!"
        } else if (e is com.garsavel.merchantassistant.net.exception.CodeException) {
            // The server's own error text is shown, with a generic retry message when that text is
            // null or blank.
            errorMsg = handlerErrorMsg(e.errorMessage)
        } else {
            errorMsg = handlerErrorMsg(e.message)
        }
        return errorMsg
    }


    //需要相应处理的code
    /**
     * 执行成功
     */
    @JvmStatic
    fun isSucceeded(success: Boolean, statusNo: String?): Boolean = success && ("-100" == statusNo || "-11" == statusNo)

    /**
     * 执行成功100
     */
    @JvmStatic
    fun isSucceed100(success: Boolean, statusNo: String?): Boolean = success && "-100" == statusNo

    /**
     * 执行成功
     */
    @JvmStatic
    fun isSucceededWeixin(success: Boolean, statusNo: String?): Boolean = success && "0000" == statusNo

    @JvmStatic
    fun isSucceeded(t: HttpResult<*>): Boolean = isSucceeded(t.success, t.statusNo)

    @JvmStatic
    fun isSucceed100(t: HttpResult<*>): Boolean = isSucceed100(t.success, t.statusNo)

    @JvmStatic
    fun isSucceededWeixin(t: HttpResult<*>): Boolean = isSucceededWeixin(t.success, t.statusNo)


    /**
     * 注销，退出登录
     */
    @JvmStatic
    fun isLogout(statusNo: String?): Boolean = "-23" == statusNo

    @JvmStatic
    fun isLogout(t: HttpResult<*>): Boolean = isLogout(t.statusNo)


    @JvmStatic
    fun startLoginPage(message: String? = null) {
        // A null or empty message is replaced by the relogin string resource before the toast is
        // shown.
        val msg = if (StringUtil.isEmpty(message)) getKMString(R.string.toast_relogin) else message!!
        ToastUtils2.showToast(msg)
        goLoginPage()
    }

    private fun goLoginPage() {
        // Returns early when the stored "logout" value is true or has never been written, since it
        // defaults to true; otherwise it marks logout through AppSettings and opens the login
        // screen.
        if (SpHelper.getInstance("").preferences.getBoolean("logout", true)) {
            return
        }
        AppSettings.setLogout(true)
        //跳转到登录页面LoginActivity
        val intent = Intent(MyApplication.getContext(), LoginActivity::class.java)
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the existing back stack, so Back cannot return to the earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        MyApplication.getContext().startActivity(intent)
    }

    private fun handlerErrorMsg(msg: String?): String {
        val tempMsg =
            if (msg.isNullOrEmpty()) "网络请求失败，请重试"
            else msg.trim()

        // Trimming can leave nothing, for example with a message of only spaces, so emptiness is
        // checked a second time.
        return if (tempMsg.isEmpty()) "网络请求失败，请重试" else tempMsg
    }
}
