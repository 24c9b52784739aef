/*
 * Wraps a shared payment helper behind one app-wide object that sets up a chosen acquiring mode,
 * initialises the shop, and starts scan, face, fast-pay and order-query flows. initService must
 * run first: it records payType, and shopInit, releaseService and the post-init face setup all
 * branch on that value. shopInit either replays the stored shop response or fetches a new one.
 * Either way dealShopSuccess parses it, fills the payment list and takeaway flag, reports them to
 * the caller and then starts the face setup for the mode. Each start*Pay method except the scan
 * and device-info services checks the persisted shopInitStatus flag before calling the helper.
 */
package com.jalsafen.pay

import android.app.Application
import android.os.Bundle
import com.google.gson.Gson
import com.jalsafen.pay.bean.AliBean
import com.jalsafen.pay.bean.FastBean
import com.jalsafen.pay.bean.ScanBean
import com.jalsafen.pay.bean.ShopInitData
import com.jalsafen.pay.bean.WxBean
import com.jalsafen.pay.bean.XddConfigBean
import com.jalsafen.pay.bean.XddInitServiceBean
import com.jalsafen.pay.bean.XddOrderInfoBean
import com.jalsafen.pay.bean.XddPayBean
import com.jalsafen.pay.config.XddPayType
import com.jalsafen.pay.service.AbsInitXddCallback
import com.jalsafen.pay.service.PayCallback
import com.jalsafen.pay.service.SearchCallback
import com.garsavel.device.util.DoubleUtils
import com.jalsafen.pay.wxpay.WxInfoReport
import com.alipay.iot.bpaas.api.service.BPaaSResponse
import logging.AppLog
import prefs.SpHelper
import fenreren.callback.ServiceCallback

class ScanFacePay {

    /**
     * Defaults to SCAN until initService sets it from the init bean; later branches read this
     * stored value.
     */
    private var payType: XddPayType = XddPayType.SCAN
    private var context: Application? = null

    /**
     * Raw shop-init response kept as a one-day cache; an empty string means nothing is cached.
     */
    private var shopData: String = ""
    /**
     * Epoch millis of the last successful fetch; 0 forces a refetch because any current time minus
     * 0 exceeds one day.
     */
    private var lastInitTime: Long = 0L
    /**
     * Config of the last successful fetch, compared field by field in shopInit to detect a changed
     * store or user.
     */
    private var configBeanTemp: XddConfigBean? = null

    /**
     * Takeaway switch parsed from the shop response; it keeps its old value when a response has no
     * takeaway app entry.
     */
    private var isWmSwitch: Boolean = false
    /**
     * The same list instance is handed to callers and cleared and refilled on the next parse, so
     * callers holding it see later changes.
     */
    private val paymentList: MutableList<XddPayBean> = arrayListOf()

    companion object {
        @JvmStatic
        val instance: ScanFacePay by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ScanFacePay()
        }

        // Persisted in shared preferences, so it outlives this object and the process; it is set
        // by shopInit's result callbacks and read by the pay entry points.
        @JvmStatic
        var shopInitStatus: Boolean
            get() = SpHelper.getInstance("").preferences.getBoolean("SHOP_INIT", false)
            set(value) {
                SpHelper.getInstance("").putBoolean("SHOP_INIT", value)
            }
    }

    fun getPayType(): XddPayType = payType

    /**
     * Check Domain Service
     * 检测域名可用服务
     */
    fun bindDomainCheckService() {
        XddPayTool.getInstance().bindDomainCheckService()
    }

    /**
     * Release Domain Check Service
     * 释放域名检测
     */
    fun unbindDomainCheckService() {
        XddPayTool.getInstance().unbindDomainCheckService()
    }

    /**
     * Init Pay Service
     * 初始化Pay相关服务sdk
     *
     * @param context Application
     * @param initBean XddInitServiceBean
     */
    fun initService(context: Application, initBean: XddInitServiceBean) {
        // payType and context are stored before any helper call, so the mode branch below and
        // every later branch read the same value.
        payType = initBean.payType
        this.context = context
        XddPayTool.getInstance().xddPay(context, initBean.productCode)
        when (payType) {
            XddPayType.WXPAY -> {
                WxInfoReport.getInstance().setEnable(true)
                XddPayTool.getInstance().enableWxFace(true)
                XddPayTool.getInstance().initWxpayFace()
            }
            XddPayType.ALIPAY, XddPayType.ALINFCPAY -> {
                XddPayTool.getInstance().registerXDevice(
                    context,
                    initBean.alipayABCPAppId,
                    initBean.abcpVersion
                )
            }
            XddPayType.SCAN -> {
                WxInfoReport.getInstance().setEnable(false)
                XddPayTool.getInstance().enableWxFace(false)
            }
            else -> {}
        }
    }

    /**
     * 释放 当前收单方式的sdk
     */
    fun releaseService() {
        // Releases only the SDK matching the current payType; for a mode other than these three it
        // does nothing.
        when (payType) {
            XddPayType.WXPAY -> XddPayTool.getInstance().releaseWxfacePay()
            XddPayType.ALIPAY, XddPayType.ALINFCPAY -> XddPayTool.getInstance().unRegisterXdervice()
            XddPayType.SCAN -> XddPayTool.getInstance().releaseXdd()
            else -> {}
        }
    }

    fun shopInit(configBean: XddConfigBean, callback: AbsInitXddCallback) {
        configBean.run {
            // Any differing identity field drops the cache. On the first call configBeanTemp is
            // null, so every non-null field counts as changed.
            if ((storeId != configBeanTemp?.storeId)
                || (storeName != configBeanTemp?.storeName)
                || (xddBranchNo != configBeanTemp?.xddBranchNo)
                || (userId != configBeanTemp?.userId)
                || (userName != configBeanTemp?.userName)
            ) {
                shopData = ""
                lastInitTime = 0
                AppLog.warn("享钱配置与上次不符，重新配置")
            }
        }

        // Cache is valid for one day of millis. For example, a fetch 10 hours ago is replayed
        // here, while one 25 hours ago, or a reset time of 0, falls through to a fresh fetch.
        if (shopData.isNotEmpty() && System.currentTimeMillis() - lastInitTime < 24 * 60 * 60 * 1000) {
            dealShopSuccess(shopData, callback)
            return
        }

        // The wrapper callback updates the cache and flag before forwarding to the caller's
        // callback, so a second shopInit made after success can hit the cache.
        XddPayTool.getInstance().shopInit(configBean, object : AbsInitXddCallback() {
            override fun onSuccess(result: Any?) {
                lastInitTime = System.currentTimeMillis()
                shopInitStatus = true
                shopData = result.toString()
                // The config is saved only on success, so after a failure the next call still
                // compares against the last good config.
                configBeanTemp = configBean
                dealShopSuccess(shopData, callback)
            }

            override fun onFaceInitSuccess(any: Any?) {
                callback.onFaceInitSuccess(any)
            }

            override fun onFailure(result: Any?) {
                // A failure clears the persisted flag but keeps shopData, so a cached response can
                // still be replayed within the day.
                shopInitStatus = false
                callback.onFailure(result)
            }
        })
    }

    /**
     * 启动扫码服务
     */
    fun startScanService(resultCallback: (String, Boolean) -> Unit) {
        // Request options passed to the service named below; each value is sent as written.
        val intent = Bundle().apply {
            putString("scanInfo", "请扫码")
            putString("mode", "service")
            putString("size", "w720")
            putLong("_bpaas_ipc_timeout_", 300000L)
        }

        XddPayTool.getInstance().toStartScanService(
            intent, "BPaaSNfcScanCode",
            object : ServiceCallback {
                override fun onEvent(eventId: String, data: String, extInfo: Bundle) {
                }

                override fun onResponse(response: BPaaSResponse?) {
                    // A null response produces no callback at all, so the caller waits with no
                    // result.
                    response?:return
                    val code = response.code
                    val subMsg = response.subMsg
                    // 将 result 包装为扫码结果，code 为 1000 时表示成功
                    var wrap: ALiScanCodeResult? = null
                    // Success needs both a nested "result" bundle and code 1000; a missing bundle
                    // is handled below as a failure whatever the code.
                    val bundle = response.result?.getBundle("result")
                    if (bundle != null) {
                        wrap = ALiScanCodeResult(bundle)
                        wrap.success = code == 1000
                        wrap.message = subMsg
                    }
                    // With no "result" bundle, the error text is built from response.subCode and
                    // response.subMsg.
                    if (wrap == null) {
                        // Failure text is joined with "-----", e.g. subCode "E1" and subMsg "fail"
                        // give "E1-----fail".
                        resultCallback.invoke(response.subCode + "-----" + subMsg, false)
                        return
                    }
                    if (wrap.success) {
                        // A successful scan with no QR code reports an empty string marked as
                        // success.
                        resultCallback.invoke(wrap.qrCode ?: "", true)
                    } else {
                        resultCallback.invoke(wrap.subCode + "-----" + wrap.subMsg, false)
                    }
                }
            })
    }

    /**
     * 启动获取NFC信息的服务
     */
    fun startGetNfcDeviceInfoService(resultCallback: (String, String, Boolean) -> Unit) {
        val intent = Bundle().apply {
            putLong("_bpaas_ipc_timeout_", 300000L)
        }

        XddPayTool.getInstance().toStartScanService(intent, "BPasSDeviceInfo",
            object : ServiceCallback {
                override fun onEvent(eventId: String, data: String, extInfo: Bundle) {
                }

                override fun onResponse(response: BPaaSResponse?) {
                    response?:return
                    // Device-info failures always take the error text from the outer response's
                    // subCode and subMsg, even when the bundle was parsed.
                    val subCode = response.subCode
                    val code = response.code
                    val subMsg = response.subMsg
                    // 将 result 包装为设备信息结果，code 为 1000 时表示成功
                    var r: ALiSNMsgResult? = null
                    val bundle = response.result?.getBundle("result")
                    if (bundle != null) {
                        r = ALiSNMsgResult(bundle)
                        r.success = code == 1000
                        r.message = subMsg
                    }
                    if (r == null) {
                        resultCallback.invoke(subCode + "-----" + subMsg, "", false)
                        return
                    }

                    if (r.success) {
                        // On success the first value is the serial and the second the version,
                        // each replaced by "" when absent.
                        resultCallback.invoke(
                            r.sn ?: "",
                            r.smileVersion ?: "", true
                        )
                    } else {
                        resultCallback.invoke(subCode + "-----" + subMsg, "", false)
                    }
                }
            })
    }

    /**
     * 支付宝人脸支付 调用zolozGetMetaInfo
     *
     * @param bean AliBean
     * @param callback PayCallback?
     */
    fun startAliFacePay(bean: AliBean, callback: PayCallback?) {
        // Gated on the persisted flag, not on cached shop data, so a flag left true by an earlier
        // run lets the call through.
        if (shopInitStatus) {
            XddPayTool.getInstance().zolozGetMetaInfo(bean, callback)
        } else {
            // The callback is nullable here; with a null callback the failure is only logged.
            callback?.onFailure(XddOrderInfoBean().apply {
                code = "-1"
                msg = "享钱支付初始化失败,请检查享钱配置"
            })
            AppLog.warn("享钱支付初始化失败,请检查享钱配置:shopInitStatus:${shopInitStatus}")
        }
    }

    /**
     * 启动扫码支付
     *
     * @param bean 扫码bean
     * @param callback 支付回调
     */
    fun startScanPay(bean: ScanBean, callback: PayCallback) {
        if (shopInitStatus) {
            XddPayTool.getInstance().scanPay(bean, callback)
        } else {
            callback.onFailure(XddOrderInfoBean().apply {
                code = "-1"
                msg = "享钱支付初始化失败,请检查享钱配置"
            })
            AppLog.warn("享钱支付初始化失败,请检查享钱配置:shopInitStatus:${shopInitStatus}")
        }
    }


    fun getXddAppId(): String{
        return XddPayTool.getInstance().xddAppId
    }

    /**
     * 微信人脸支付
     *
     * @param bean 支付详情
     * @param callback 支付回调
     */
    fun startWxFacePay(bean: WxBean, callback: PayCallback?) {
        // linkingFlag 0 is logged as direct and any other value, such as 1, as indirect; this
        // affects only the log text.
        val link = if (bean.linkingFlag==0) "微信直连" else "微信间连"
        AppLog.info("启动微信刷脸支付: 金额: ${DoubleUtils.div(bean.money, "100", 2)}|订单号: ${bean.orderNum}|linkingFlag：${link}|openId：${bean.openId}|params: ${bean.xddParamsBean}")
        // The log line above is written whether or not initialisation succeeded.
        if (shopInitStatus) {
            XddPayTool.getInstance().startWxFacePayData(bean, callback)
        } else {
            callback?.onFailure(XddOrderInfoBean().apply {
                code = "-1"
                msg = "享钱支付初始化失败,请检查享钱配置"
            })
            AppLog.warn("享钱支付初始化失败,请检查享钱配置:shopInitStatus:${shopInitStatus}")
        }
    }

    /**
     * 启动快捷支付
     */
    fun startFastPay(fastBean: FastBean, callback: PayCallback?) {
        if (shopInitStatus) {
            XddPayTool.getInstance().startFastPay(fastBean, callback)
        } else {
            callback?.onFailure(XddOrderInfoBean().apply {
                code = "-1"
                msg = "享钱支付初始化失败,请检查享钱配置"
            })
            AppLog.warn("享钱支付初始化失败,请检查享钱配置:shopInitStatus:${shopInitStatus}")
        }
    }

    /**
     * 订单查询
     *
     * @param orderNum 订单号
     * @param paySearchTimes 查询次数
     * @param delay 间隔时长
     * @param callback 查询回调
     */
    fun toSearch(orderNum: String, paySearchTimes: Int, delay: Long, callback: SearchCallback) {
        XddPayTool.getInstance().searchOrder(orderNum, paySearchTimes, delay, callback)
    }

    /**
     * 更新享钱配置时，需要更新初始化时间
     *
     * 触发后，下次调用 shopInit 时候，需要重新拉取配置
     */
    fun resetLastShopInitTime() {
        // Only the time is cleared and shopData stays, but the age check alone then forces a
        // refetch on the next shopInit.
        lastInitTime = 0
    }

    /**
     * Runs both for a fresh response and for a cache hit. Parsing happens first so that the list
     * and switch are filled before onSuccess; the face setup starts only after the caller has been
     * told of success.
     */
    private fun dealShopSuccess(shopData: Any?, resultCallback: AbsInitXddCallback) {
        // A response that Gson cannot parse as ShopInitData throws here, before any callback is
        // invoked.
        val shopInitDto = Gson().fromJson(shopData.toString(), ShopInitData::class.java)
        saveArtificialConfirmPayListAndWmSwitch(shopInitDto)
        resultCallback.onArtificialConfirmPayList(paymentList)
        resultCallback.onWmSwitch(isWmSwitch)
        resultCallback.onSuccess(shopData)
        initSuccess(resultCallback)
    }

    private fun initSuccess(resultCallback: AbsInitXddCallback) {
        // SCAN and other modes need no face setup, so their init ends at onSuccess.
        when (payType) {
            XddPayType.WXPAY -> initWxFace(resultCallback)
            XddPayType.ALIPAY, XddPayType.ALINFCPAY -> initAliFace(resultCallback)
            else -> {

            }
        }

    }

    private fun initAliFace(resultCallback: AbsInitXddCallback) {
        XddPayTool.getInstance().serviceParam(resultCallback)
    }

    private fun initWxFace(resultCallback: AbsInitXddCallback) {
        // When checkAuthDate returns true, the raw auth info is requested from the helper;
        // otherwise the stored merchant keys are reported.
        if (XddPayTool.getInstance().checkAuthDate()) {
            XddPayTool.getInstance().getWxRawAuthInfo(resultCallback)
        } else {
            // Keys missing from preferences come back as whatever SpHelper.getString returns for
            // them and are passed on unchanged.
            val appId = SpHelper.getInstance("").getString("APPID")
            val subAppId = SpHelper.getInstance("").getString("SUB_APPID")
            val mchId = SpHelper.getInstance("").getString("MCH_ID")
            val subMchId = SpHelper.getInstance("").getString("SUB_MCH_ID")
            val storeId = SpHelper.getInstance("").getString("STORE_ID")
            val faceParamsMap = HashMap<String, String>()
            faceParamsMap["appid"] = appId
            faceParamsMap["subAppId"] = subAppId
            faceParamsMap["mchId"] = mchId
            faceParamsMap["subMchId"] = subMchId
            faceParamsMap["storeId"] = storeId

            // The map is sent as its toString form, e.g. "{appid=..., mchId=...}", not as JSON,
            // and key order follows the HashMap.
            resultCallback.onFaceInitSuccess(faceParamsMap.toString())
        }
    }


    private fun saveArtificialConfirmPayListAndWmSwitch(shopInitDto: ShopInitData) {
        // A response with no app list leaves both paymentList and isWmSwitch unchanged and logs
        // nothing.
        shopInitDto.appList?.let { list ->
            list.forEach { app ->
                if (app.appCode == "APP_THIRD_WM") {
                    // 取第一个非空的外卖渠道值，为0时表示开启
                    val wmSwitchString = (app.channels?.BAIDU_AUTH ?: app.channels?.BAIDU
                    ?: app.channels?.BAIDU_PAY ?: app.channels?.E_AUTH_PAY
                    ?: app.channels?.E_PAY ?: app.channels?.MEITUAN_ERP ?: app.channels?.MEITUAN_PAY)
                    // The first non-null channel decides. For example, BAIDU_AUTH null and BAIDU
                    // "0" gives true, while BAIDU "1" gives false even if a later channel is "0".
                    // A non-numeric value makes toInt throw.
                    isWmSwitch = wmSwitchString != null && wmSwitchString.toInt() == 0
                } else if (app.appCode == "APP_PAY_CASH") {
                    // The list is cleared only when a cash-pay app appears, so its entries are
                    // rebuilt from that app's channels alone.
                    paymentList.clear()
                    app.channels?.run {
                        // Entries are added in a fixed order and only for non-null channels; each
                        // value must parse as an Int, or toInt throws.
                        ALIPAYCHANNELS?.let { paymentList.add(XddPayBean("支付宝支付", it.toInt())) }
                        WXCHANNELS?.let { paymentList.add(XddPayBean("微信支付", it.toInt())) }
                        DPCHANNELS?.let { paymentList.add(XddPayBean("大众闪惠", it.toInt())) }
                        JDCHANNELS?.let { paymentList.add(XddPayBean("京东支付", it.toInt())) }
                        QQPAYCHANNELS?.let { paymentList.add(XddPayBean("QQ钱包支付", it.toInt())) }
                        WINGPAYCHANNELS?.let { paymentList.add(XddPayBean("翼支付", it.toInt())) }
                        UNIONPAYCHANNELS?.let { paymentList.add(XddPayBean("银联支付", it.toInt())) }
                    }
                }
            }
            AppLog.info("paymentList: ${paymentList.size},wmSwitch: $isWmSwitch")
        }
    }
}
