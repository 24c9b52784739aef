/*
 * Forwards login-related server calls to its models and keeps the chosen grant type in shared
 * preferences. forceUserOffline adds the customer id, shop code and equipment id from app settings
 * and a fixed "2", then returns the model's Observable unchanged; nothing runs until the caller
 * subscribes.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.ui.mvp.model.AuthModel
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel
import app.config.AppSettings
import app.defaults.AppHelper
import io.reactivex.Observable
import app.net.CommonUtils
import prefs.SpHelper

class AuthPresenter(
    private val mModel: AuthModel,
    private val loginModel: LoginModel
) : BaseViewModel() {

    fun forceUserOffline(userNo: String?, yfUserName: String?): Observable<HttpResult<String?>> {
        return loginModel.forceUserOffline(
            AppHelper.getCustId(), "2", userNo, AppSettings.getEquipmentId(),
            AppHelper.getShopCode(), yfUserName
        )
    }

    fun getAccessToken(userName: String?, grantType: String): Observable<HttpResult<String?>> {
        return mModel.getAccessToken(userName, grantType)
    }

    /**
     * Returns "0" when nothing has been stored yet; the setter writes through
     * CommonUtils.storePref under the same key that the getter reads.
     */
    var grantType: String
        get() = SpHelper.getInstance("").preferences
            .getString(KEY_GRANT_TYPE, "0")
        set(grantType) {
            CommonUtils.storePref(grantType, KEY_GRANT_TYPE, "", KEY_GRANT_TYPE, grantType)
        }

    companion object {
        private const val KEY_GRANT_TYPE = "grantType"
    }
}
