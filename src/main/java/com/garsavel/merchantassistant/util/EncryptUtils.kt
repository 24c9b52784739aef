/*
 * Chooses the encryption routine for cashier and operator passwords from the current
 * ErpVersionType. It returns an empty string when the version has no routine, and also when the
 * routine throws, in which case it shows a toast first.
 */
package com.garsavel.merchantassistant.util

import app.util.CommonUtils
import com.blankj.utilcode.util.ToastUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel
object EncryptUtils {


    /**
     * 对收银员密码进行加密
     */
    fun getCashierEncryptPwd(password: String): String {
        return try {
            // Only the isYuShang version encrypts cashier passwords; every other version yields an
            // empty string without a toast.
            return if (ErpVersionType.isYuShang()) {
                LoginModel.EncryptPasswordCashierToYuShang(password, false)
            } else {
                ""
            }
        } catch (e: Exception) {
            ToastUtils.showShort("密码加密出错，请联系技术服务人员")
            ""
        }
    }

    /**
     * 对操作员密码进行加密
     */
    fun getOperatorEncryptPwd(password: String): String {
        val versionType = ErpVersionType.versionType
        return try {
            // when takes the first true branch, so isYuShang takes precedence over isZhiYing and
            // over the listed codes if more than one matches.
            when {
                ErpVersionType.isYuShang() -> {
                    LoginModel.EncryptPasswordOperAdv(password, false)
                }
                ErpVersionType.isZhiYing() -> {
                    LoginModel.EncryptPasswordCashierToYuShang(password, false)
                }
                // versionType is compared as a string, so each code must match exactly, with no
                // numeric parsing or padding.
                versionType == "5" ||
                        versionType == "8" ||
                        versionType == "10" ||
                        versionType == "32" ||
                        versionType == "11" ||
                        versionType == "15" ||
                        versionType == "12" ||
                        versionType == "16" ||
                        versionType == "35"
                -> {
                    CommonUtils.encryptDes(password)
                }
                else -> {
                    ""
                }
            }
        } catch (e: Exception) {
            ToastUtils.showShort("密码加密出错，请联系技术服务人员")
            ""
        }
    }

}
