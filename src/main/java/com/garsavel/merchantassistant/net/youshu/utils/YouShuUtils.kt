/*
 * Builds and sends requests to the YouShu platform through YouShuService and builds its e-receipt
 * address. getCompleteBillUrl reads a stored address template from the SysSetting table, cuts it
 * at the "secretKey=" parameter and appends an encrypted summary of the sale. loginYouShu gathers
 * the store key, branch and operator data from several SpHelper stores and sends a signed login
 * request. On success it writes the admin id, login code and decrypted sign into the "YouShuSP"
 * store. rollBack asks the platform to delete pre-pay orders and runs the caller's callback
 * afterwards, whatever the outcome.
 */
package com.garsavel.merchantassistant.net.youshu.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.db.bean.SysSetting
import com.garsavel.merchantassistant.db.bean.SysSettingDao
import com.garsavel.merchantassistant.module.function.wxbill.WeiPlatformBillUtil
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.bean.DelOrderPrePayReq
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo
import com.garsavel.merchantassistant.net.youshu.bean.LoginReq
import com.garsavel.merchantassistant.net.youshu.bean.LoginResp
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import com.garsavel.merchantassistant.util.AesEcbUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.logFile
import logging.AppLog
import prefs.SpHelper
import app.defaults.AppHelper
import app.config.AppSettings
import app.util.CommonUtils

object YouShuUtils {
    /**
     * 拼接有数平台电子小票地址
     * 对 "收银单号,交易时间,交易总金额,门店号,总部编号" 的字符串进行3DES加密，拼接到地址后
     */
    @JvmStatic
    fun getCompleteBillUrl(
        sheetNo: String,
        operaDate: String,
        totalAmt: Long
    ): String? {
        // Reads the template from the sys setting row whose SysVarId is "wx_2dcodeweb_dz"; a
        // missing row or blank value leaves an empty template.
        val builder = GlobeUtil.dbManager.session.sysSettingDao.queryBuilder()
        builder.where(SysSettingDao.Properties.SysVarId.eq("wx_2dcodeweb_dz"))
        val setting = builder.unique() as SysSetting?
        var initXddPrefix = if (setting != null && CommonUtils.isNotBlank(setting.sysVarValue))
            setting.sysVarValue
        else
            ""
        AppLog.info(">>>>有数全电发票地址>>>>>")
        AppLog.info("初始地址：$initXddPrefix")
        if (initXddPrefix != null) {

            // Without a "secretKey=" parameter no key can be taken, so the method returns an empty
            // string at the end of this branch.
            val index = initXddPrefix!!.indexOf("secretKey=")
            if (index != -1) {

                val keyStart = index + "secretKey=".length

                // The key runs up to the next '&' or to the end of the template; for a template
                // ending in "a=1&secretKey=K&b=2" the key is "K", and the prefix kept below ends
                // at "secretKey=", so "&b=2" is not part of the result.
                val range0 = initXddPrefix!!.indexOf('&', keyStart)

                val secreKey = initXddPrefix!!.substring(
                    keyStart, if (range0 > -1) range0
                    else initXddPrefix!!.length
                )

                // 前缀保留到 "secretKey=" 为止
                val prefix = initXddPrefix!!.substring(0, keyStart)


                // Without the headquarters branch number the payload cannot be built, so an empty
                // string is returned instead of an address.
                val branchNo = SpHelper.getInstance("").preferences.getString("HeadquartersXddBranchNo", "")!!
                if (branchNo.isEmpty()) {
                    return ""
                }


                // 对 "收银单号,交易时间,交易总金额,门店号,总部编号" 的字符串进行3DES加密

                val salverOrderNo = AppHelper.getShopCode()
                // Fields are joined with commas in a fixed order: sheet number, operation date,
                // total amount as its raw Long, shop code, then branch number, e.g.
                // "S1,D,1250,C,B".
                val toEncryptStr = StringBuilder(sheetNo)
                    .append(",").append(operaDate).append(",")
                    .append(totalAmt).append(",").append(salverOrderNo)
                    .append(",").append(branchNo)
                    .toString()
                AppLog.info("待加密字符串：$toEncryptStr")

                // Encrypted with the key cut from the template; a null result becomes an empty
                // string, so the address then ends right after "secretKey=".
                var enStr =
                    WeiPlatformBillUtil.get3DesString(toEncryptStr, secreKey)
                if (enStr == null) enStr = ""

                AppLog.info("加密后字符串：$enStr")
                val result = prefix + enStr

                AppLog.info(("结果：" + result))

                return result

            }

            return ""
        }

        return null

    }

    @JvmStatic
    fun loginYouShu(
        aty: FragmentActivity
    ) {
        // The stored admin id and login code are cleared before the request, so a failed or
        // refused login leaves no values from an earlier session.
        SpHelper.getInstance("YouShuSP").preferences.edit().putLong("SHOP_ADMIN_ID", 0L).apply()

        SpHelper.getInstance("YouShuSP").put("LOGIN_CODE", "")

        var productKey: String = SpHelper.getInstance("").preferences.getString("HQXddPaysecre", "") ?: ""
        // Login stops early with only an error log when this key or, below, the branch number is
        // blank; no request is sent in either case.
        if (CommonUtils.isNullOrBlank(productKey)) {
            AppLog.error("有数登录：xddStoreCode为空")
            return

        }
        // 长度为24或32时去掉中间两位
        if (productKey.length == 24 || productKey.length == 32) {
            // For a 24- or 32-character key the two characters around the middle are removed: with
            // 24 characters indices 0-10 and 13-23 are kept, giving 22; with 32, indices 0-14 and
            // 17-31 are kept, giving 30. Other lengths are used unchanged.
            val str1 =
                productKey.substring(0, (productKey.length / 2) - 1)
            val str2 =
                productKey.substring((productKey.length / 2) + 1, productKey.length)
            productKey = str1 + str2
        }
        // The operator id comes from UserSession, or from the "userId" entry in "yunFanSP" when
        // ErpVersionType.isYunFan() is true; the merchant ids and names below switch sources the
        // same way.
        val userId =
            if (!ErpVersionType.isYunFan())
                io.reactivex.exceptions.UserSession.getOperId()
            else
                SpHelper.getInstance("yunFanSP").getString("userId")
        val token = io.reactivex.exceptions.UserSession.getOperName()
        val branchNo = SpHelper.getInstance("").preferences.getString("HeadquartersXddBranchNo", "")
        if (CommonUtils.isNullOrBlank(branchNo)) {
            AppLog.error("有数登录：享钱主编码为空")
            return
        }
        val merchantIds =
            if (!ErpVersionType.isYunFan())
                AppSettings.getSaleOutBranchId()
            else
                ShopConfig.branchId ?: ""
        val merchantNames =
            if (!ErpVersionType.isYunFan())
                AppSettings.getSaleOutBranchName()
            else
                AppHelper.getShopName()


        // This one timestamp is passed both to encryptToken and to BaseYSRequest.create.
        val timestamp = System.currentTimeMillis().toString()
        var sign = ""
        // If encryptToken throws, the exception is only printed and the request is still sent with
        // an empty sign.
        try {
            sign = AesEcbUtils.encryptToken(branchNo, timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The request is wrapped with this key (trimmed product key followed by branch number)
        // together with the string of branch number, merchant ids and user id.
        val secreKey = productKey + branchNo
        val req = LoginReq(
            if (userId.isNullOrEmpty()) "" else userId, token, "0", sign, merchantIds!!, merchantNames!!
        )

        val observable = YouShuService.create()
            .login(BaseYSRequest.create(req, "$branchNo$merchantIds$userId", timestamp, secreKey))
            .compose(RxNetUtils.rxSchedulerHelper())
        // AutoDispose ties the subscription to the activity's ON_DESTROY, so a response arriving
        // after that is not delivered to this listener.
        observable.`as`(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getScopeUntilEvent(aty, Lifecycle.Event.ON_DESTROY)))
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<HttpYSResult<LoginResp>>() {
                override fun onNext(response: HttpYSResult<LoginResp>) {

                    AppLog.error("有数平台初始化：${response.code}")

                    // Only code 0 with data stores results. The three writes run in order, so if
                    // decrypting the returned sign throws, the admin id and login code are already
                    // saved but KEY_SIGN is not. Code 20014 shows the server message as a toast;
                    // any other code is only logged.
                    if (response.code == 0 && response.data != null) {
                        try {
                            SpHelper.getInstance("YouShuSP").preferences.edit()
                                .putLong(
                                    "SHOP_ADMIN_ID",
                                    response.data!!.shopMessageVO.merchantAdminId
                                )
                                .apply()
                            SpHelper.getInstance("YouShuSP")
                                .put("LOGIN_CODE", response.data!!.loginCode)
                            SpHelper.getInstance("YouShuSP").put(
                                "KEY_SIGN",
                                AesEcbUtils.decryptToken(
                                    response.data!!.sign, response.data!!.timeStamp
                                )!!
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (response.code == 20014) {
                        showToast(response.msg)
                    }

                }

                // Network or parsing failures are only logged, and the values cleared at the start
                // stay empty.
                override fun onError(e: Throwable) {
                    AppLog.error("有数平台初始化：${e.message}")
                }
            }))
    }

    @JvmStatic
    fun rollBack(
        aty: FragmentActivity?,
        delPayOrderParams: List<DeleteRePayOrderReqVo>,
        multiConsumeCouponAfter: MultiConsumeCouponAfterReq? = null, call: (() -> Unit)? = null
    ) {
        // Sends the delete request with the pre-pay order list and the optional coupon
        // consumption; unlike loginYouShu, this subscription is not tied to a lifecycle scope.
        YouShuService.create()
            .delRePay(
                BaseYSRequest.create(DelOrderPrePayReq(delPayOrderParams, multiConsumeCouponAfter))
            )
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                ProgressSubscriber(
                    aty,
                    "",
                    true,
                    false,
                    true,
                    object : AbstractOnNextListener<HttpYSResult<Boolean>>() {
                        // call runs after any response regardless of its code or data, and also
                        // after an error, which is first written to the log file, so callers
                        // continue their flow whether or not the rollback succeeded.
                        override fun onNext(response: HttpYSResult<Boolean>) {
                            call?.invoke()
                        }

                        override fun onError(e: Throwable) {
                            e.logFile()
                            call?.invoke()
                        }
                    })
            )
    }
}
