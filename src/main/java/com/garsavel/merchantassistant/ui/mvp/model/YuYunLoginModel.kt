/*
 * Runs the operator login request and records the outcome in session state. login builds the
 * request and uses handleLoginResult to turn the HTTP result into data, a silent completion or an
 * error. It then delivers that on the main thread. saveLoginInfo takes the response afterwards,
 * may clear the stored cashId, and stores the session key and operator identity.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import android.text.TextUtils
import app.defaults.AppHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.yunfan.bean.LoginRequest
import com.garsavel.merchantassistant.net.yunfan.bean.LoginResponse
import com.garsavel.merchantassistant.net.yunfan.service.LoginService
import prefs.SpHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class YuYunLoginModel : BaseModel() {

    fun login(
        userName: String, password: String, timeStamp: Long
    ): Observable<LoginResponse> {
        // The customer id comes from AppHelper, not from the caller, and timeStamp is passed
        // through unchanged.
        val params = LoginRequest(userName, password, AppHelper.getCustId(), timeStamp)
        // The request runs on the io scheduler and results arrive on the main thread.
        // Int.MAX_VALUE removes flatMap's limit on concurrent inner sources.
        return LoginService.loginService.login(params)
            .flatMap(
                { result: HttpResult<LoginResponse> -> handleLoginResult(result) },
                Int.MAX_VALUE
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun saveLoginInfo(operatorId: String, response: LoginResponse?) {
        // This compares against the operator id that UserSession still holds, before that id is
        // overwritten below. cashId is therefore cleared only when a different operator logs in. A
        // null response still gets this check but nothing else.
        if (!TextUtils.equals(operatorId, io.reactivex.exceptions.UserSession.getOperId())) {
            SpHelper.getInstance("").putString("cashId", "")
        }
        response?.let {
            SpHelper.getInstance("yuYunSP").putString("session_key", it.sessionKey)
            io.reactivex.exceptions.UserSession.setOperId(it.userId)
            io.reactivex.exceptions.UserSession.setOperName(it.userName)
        }
    }

    companion object {

        private fun handleLoginResult(result: HttpResult<LoginResponse>): ObservableSource<LoginResponse> {
            return when {
                ApiResultUtils.isSucceeded(result) -> {
                    // Wraps the response data in an ObservableSource for the downstream
                    // subscriber.
                    RxNetUtils.createData(result.data)
                }
                ApiResultUtils.isLogout(result) -> {
                    // Completes without emitting and opens the login page
                    Observable.create { emitter: ObservableEmitter<LoginResponse> -> completeAndStartLogin(result, emitter) }
                }
                else -> {
                    Observable.error(CodeException(result))
                }
            }
        }

        private fun completeAndStartLogin(result: HttpResult<LoginResponse>, emitter: ObservableEmitter<LoginResponse>) {
            // onComplete runs first, so the subscriber finishes with no item and no error while
            // the login page opens with the server message.
            emitter.onComplete()
            ApiResultUtils.startLoginPage(result.Message)
        }
    }
}
