/*
 * Decides whether a WeChat union id already belongs to a locally stored operator, and binds or
 * unbinds that account on the ERP and cloud services. isBound first matches the union id against
 * the local OpenId column. If that fails, it asks the server for an open id. An operator found
 * under that open id is unbound, and the caller is told nothing is bound. bind sends a request
 * only for operators that OperatorHelper can find. Database reads run on the IO dispatcher, and
 * network calls suspend through WechatLoginService.service.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import android.text.TextUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.OperatorDao
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.util.ktExpand.logFile
import app.defaults.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 通过微信第三方登录时，自动绑定/解绑
 * */
class WechatLoginBindModel(private val dbManager: DBManager) {

    /**
     * The ERP unbind is sent before the cloud unbind. It goes to NetUrl.commonUrl wrapped in
     * CommonRequest with the procedure name. The cloud call uses the interface's default URL and
     * the operator's stored openId.
     */
    private suspend fun unbind(resultOper: Operator) {//解绑
        //erp解绑
        WechatLoginService.service.wxLoginErpUnbindCoroutine(NetUrl.commonUrl, CommonRequest(WechatLoginService.ma_pr_update_operloginoutwx, WxLoginErpUnbindRequest(resultOper.operId))).handlerResultValue()

        //云商解绑
        WechatLoginService.service.wxLoginYunShangUnbindCoroutine(request = WxLoginYunShangUnbindRequest(resultOper.operId, AppHelper.getCustId(), AppHelper.getShopCode(), resultOper.openId)).run {
            // The cloud endpoint returns raw text, so it is parsed into a YunShangResponse here
            // before its result is handled.
            YunShangResponse.parseJson(this).handlerResponse()
        }
    }

    private suspend fun localQuery(unionId: String): Operator? {
        return withContext(Dispatchers.IO) {
            try {
                // unique() yields null when no row matches. Any exception, including more than one
                // matching row, is logged below and becomes null.
                dbManager.newSession.operatorDao.queryBuilder().where(OperatorDao.Properties.OpenId.eq(unionId)).unique()
            } catch (e: Exception) {
                e.logFile()
                null
            }
        }

    }

    private suspend fun useUnionIdQueryOpenid(unionId: String): String? {
        // The default URL targets the ERP at the saved address, and handlerResultValue unwraps the
        // HttpResult into the open id string.
        return WechatLoginService.service.getFansOpenId(request = GetFansOpenIdRequest(unionId)).handlerResultValue()
    }

    /**
     * 微信登录 第一步
     * @return Operator? 是否绑定了某用户
     * */
    suspend fun isBound(unionId: String): Operator? {
        // A row keyed by the union id itself means the account is already bound, so that operator
        // is returned as is.
        localQuery(unionId)?.let { return it }
        val openId = useUnionIdQueryOpenid(unionId)
        // A null or empty open id means there is nothing further to look up, so the result is not
        // bound.
        if (TextUtils.isEmpty(openId)) return null
        // An operator stored under the resolved open id is unbound on both services. Null is
        // returned whether or not such a row exists, so the caller treats the account as unbound.
        localQuery(openId!!)?.let {
            unbind(it)
            return null
        } ?: return null
    }

    /**
     * 绑定 第二步
     * */
    suspend fun bind(operId: String, operPwd: String, unionId: String, headimgurl: String) {
        // Unknown operator ids return without any request.
        if (OperatorHelper.getOperator(operId) != null) {
            //云商绑定
            WechatLoginService.service.wxLoginYunShangBind(
                    request = WxLoginYunShangBindRequest(AppHelper.getCustId(), AppHelper.getShopCode(), operId, operPwd, unionId, headimgurl)
            ).handlerResponse()
        }
    }

    /**
     * supportWxLoginBind is true only for the ERP version types checked by ErpVersionType.
     */
    companion object {
        /**正式环境是否支持微信登录绑定*/
        @JvmStatic
        fun supportWxLoginBind() = ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10()
    }
}
