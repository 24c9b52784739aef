/*
 * Handles operator login and persists the session and shop data it returns. login prepares the
 * request and maps each result to data, a silent completion or an error, then delivers it on the
 * main thread. saveLoginInfo stores the user number, the session fields and the branch flag.
 * shouldReloadAllData compares the stored data versions with a response. Because saveLoginInfo
 * overwrites those versions, shouldReloadAllData only detects a change if it runs first.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import android.text.TextUtils
import app.defaults.AppHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.yunfan.bean.Branch
import com.garsavel.merchantassistant.net.yunfan.bean.LoginRequest
import com.garsavel.merchantassistant.net.yunfan.bean.LoginResponse
import com.garsavel.merchantassistant.net.yunfan.service.LoginService
import prefs.SpHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class YunFanLoginModel : BaseModel() {

    fun login(
        userName: String, password: String, timeStamp: Long
    ): Observable<LoginResponse> {
        val params = LoginRequest(userName, password, AppHelper.getCustId(), timeStamp)
        // Int.MAX_VALUE places no cap on concurrent inner sources. Work subscribes on io and is
        // observed on the main thread.
        return LoginService.loginService.login(params)
            .flatMap(
                { result: HttpResult<LoginResponse> -> handleLoginResult(result) },
                Int.MAX_VALUE
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun saveLoginInfo(
        userName: String,
        response: LoginResponse?,
        isSaveUserName: Boolean = true
    ) {
        // Reads the previous userNo before it is overwritten just below, so cashId is cleared only
        // when a different user number logs in.
        if (!TextUtils.equals(
                userName,
                SpHelper.getInstance("yunFanSP").getString("userNo")
            )
        ) {
            SpHelper.getInstance("").putString("cashId", "")
        }
        SpHelper.getInstance("yunFanSP").putString("userNo", userName)
        // With a null response, only the user number is saved. If isSaveUserName is false, the
        // UserSession update is skipped but every preference below is still stored.
        response?.run {
            if (isSaveUserName) {
                io.reactivex.exceptions.UserSession.setOperId(userId)
                // this.userName is required here, because an unqualified userName would resolve to
                // the method parameter rather than the response field.
                io.reactivex.exceptions.UserSession.setOperName(this.userName)
            }
            // The response's id, not its userId, is what gets stored under the userId key.
            SpHelper.getInstance("yunFanSP").putString("userId", id)
            SpHelper.getInstance("yunFanSP").putString("session_key", sessionKey)
            SpHelper.getInstance("yunFanSP").putString("shopAdminId", shopAdminId)
            SpHelper.getInstance("yunFanSP").putString("merchantName", merchantName)
            SpHelper.getInstance("yunFanSP").putString("businessVersion", businessVersion)
            SpHelper.getInstance("yunFanSP").putString("archivesVersion", archivesVersion)
            SpHelper.getInstance("yunFanSP").putString("merchantVersionId", merchantVersion)
            // Runs last and sets ShopConfig.initialized from the response's branch list.
            handleGrantBranch(branchList)
        }
    }

    // Set when any granted branch has property "0"
    private fun handleGrantBranch(branchList: List<Branch>?) {
        // branchList must be non-null, or !! throws NullPointerException. An empty list gives
        // false, and properties ["1", "0"] give true.
        ShopConfig.initialized = branchList!!.any { "0" == it.property }
    }

    fun shouldReloadAllData(it: LoginResponse) {
        // A stored version that is missing defaults to "1". For example, a stored businessVersion
        // of "1" and a response value of "2" differ, so the full-download flag is cleared. This
        // method only ever sets the flag to false, never back to true.
        if (!TextUtils.equals(
                SpHelper.getInstance("yunFanSP")
                    .preferences.getString("businessVersion", "1"),
                it.businessVersion
            ) || !TextUtils.equals(
                SpHelper.getInstance("yunFanSP")
                    .preferences.getString("archivesVersion", "1"),
                it.archivesVersion
            )
        ) {
            SpHelper.getInstance("").putBoolean("DataFullDownloadOk", false)
        }
    }

    companion object {

        private fun handleLoginResult(result: HttpResult<LoginResponse>): ObservableSource<LoginResponse> {
            return when {
                ApiResultUtils.isSucceeded(result) -> {
                    RxNetUtils.createData(result.data)
                }
                ApiResultUtils.isLogout(result) -> {
                    // Completes without emitting and opens the login page
                    Observable.create { emitter: ObservableEmitter<LoginResponse> -> completeAndStartLogin(result, emitter) }
                }
                else -> {
                    // Any result that is neither a success nor a logout becomes a CodeException
                    // error carrying the whole result.
                    Observable.error(CodeException(result))
                }
            }
        }

        private fun completeAndStartLogin(result: HttpResult<LoginResponse>, emitter: ObservableEmitter<LoginResponse>) {
            // Completing before opening the login page ends the stream with no item and no error.
            emitter.onComplete()
            ApiResultUtils.startLoginPage(result.Message)
        }
    }
}
