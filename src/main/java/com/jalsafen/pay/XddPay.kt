/*
 * Wraps several payment back ends behind one shared object: HTTP calls through MyHttpCilent for
 * shop login, order creation, face payment and queries, plus device-level card payment through
 * local SDKs, intents to external payment apps, and a face-verification SDK. Most public methods
 * pass the work to `http` and turn failures into a JSON string such as {"code":"0002","msg":...}
 * for an XddCallback. Card flows run in two steps. addPayType first creates a platform order
 * through add2. When the reply code is "0", it dispatches on pay_type to the device routine,
 * passing the returned order_no. Amounts, trade numbers, payTyte and cashier credentials are kept
 * in fields between the public entry call and the later step that reads them. init must run first;
 * until it sets mApplication and http, the methods that need them do nothing.
 */
package com.jalsafen.pay

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import cashbox.AuthCallback
import cashbox.TradeCallback
import cashboxmodel.ResultInfo
import cashboxmodel.SignImage
import app.parcel2.StringMapParcel
import com.alipay.zoloz.smile2pay.internal.ZolozImpl
import com.google.gson.Gson
import com.torderel.cashbox.minisdk.PayType
import com.torderel.cashbox.minisdk.SignType
import com.torderel.cashbox.minisdk.b_2
import com.torderel.cashbox.minisdk.model.Config
import com.torderel.cashbox.minisdk.model.PrintPreference
import com.jalsafen.pay.dtos.AddPayOrderDto
import com.jalsafen.pay.bean.CrshBoxDto
import com.jalsafen.pay.bean.PayParams
import com.jalsafen.pay.bean.ShopInitData
import com.jalsafen.pay.bean.XddConfigBean
import com.jalsafen.pay.config.XddPayConfig
import com.jalsafen.pay.network.HttpCallback
import com.jalsafen.pay.network.MyHttpCilent
import com.jalsafen.pay.network.MyHttpClientImpl
import com.jalsafen.pay.service.IXddPayService
import com.jalsafen.pay.service.XddAlpSelfSignCallback
import com.jalsafen.pay.service.XddCallback
import com.jalsafen.pay.service.XddDomainCheckService
import com.jalsafen.pay.service.xddwm.HeartService
import com.garsavel.merchantassistant.util.AesEcbUtils
import com.jalsafen.pay.utils.CashierSign
import com.jalsafen.pay.utils.CommunicateManager
import com.jalsafen.pay.utils.CryptUtil
import com.jalsafen.pay.utils.KmTool
import com.jalsafen.pay.utils.LogFileConfig
import java.util.ServiceLoader
import org.xutils.x
import registry.ServiceRegistry
import logging.AshmenLog
import smileresponse.SmileToPayCallback
import smileresponse.SmileToPayResponse
import smilesdk.SmileSdk
import app.tasks.DispatchTask
import logging.AppLog
import com.blankj.utilcode.util.Utils
import toolkit.NetworkConstants
import toast.ToastUtils2
import app.util3.FenrerenManager
import app.callback.InitCallback
import weiposapi.ResponseListener
import app.callback.TaskListener
import weiposservice.FenrerenServiceProxy
import app.wrapper.Handle
import app.wrapper.MetaInfoListener

/**
 *  支付插件，支持刷卡、人脸支付 */
class XddPay {

    /**
     * Set only by init. Every method that needs a Context goes through this field and does nothing
     * while it is null.
     */
    private var mApplication: Application? = null

    /**
     * Holds the parameters of the current startXddPay call, read back through getParamValue. Both
     * clearXddConfig and clearParams reset it to null.
     */
    private var payParams: PayParams? = null
    /**
     * Set by startXddPay and nulled by clearParams. Nothing in this class reads it besides those
     * two methods.
     */
    internal var mPayHttpCallback: XddCallback? = null
    internal var mXddAlpSelfCodeCallback: XddAlpSelfSignCallback? = null

    /**
     * Written by boxOrder and boxRefund, then turned into a decimal string by initData for the
     * order or refund request.
     */
    private var money = 0L
    /**
     * Shared by mOnResponseListener, addPayType and initAppInfo. Each of the latter two overwrites
     * it, so listener results reach only the most recent caller.
     */
    private var mXddCallback: XddCallback? = null

    /**
     * Filled by wangPosInit from ServiceRegistry. wangPosPayTo and wangPosRefund proceed only
     * while it is non-null and show a toast otherwise.
     */
    private var mBizServiceInvoker: TaskListener? = null

    /**
     * Created by init and left public, so it can be replaced. Every HTTP-backed method silently
     * does nothing while it is null.
     */
    var http: MyHttpCilent? = null
    // 刷卡方式自助：1：刷卡；2:退款刷卡
    private var payTyte = 0

    /**
     * Starts at "-1" and is switched to "0" only by getXddConfig, when an enabled APP_THIRD_WM app
     * entry has the checked channel flag at "0". No code here sets it back.
     */
    var heart = "-1"
        private set

    /**
     * Built as "longitude,latitude" on a successful shopInit and handed to HeartService as the
     * "gps" extra. It stays empty until then.
     */
    private var Longitude_Latitude = ""
    /**
     * Order number saved by boxOrder and read by initData as third_no when it creates the card
     * order.
     */
    private var third_no = ""
    /**
     * Saved by smPay and read by addPayType's "37" branch once the order exists. A later smPay
     * call before that reply would change the value used.
     */
    var isPrintTicket: Boolean = false

    /**
     * Cashier_KEY, bpId and notify_url are written by wangPosPay and read only after the order
     * reply, in addPayType's "30" branch. Overlapping wangPosPay calls therefore share one set of
     * values.
     */
    var Cashier_KEY = ""
    var bpId = ""
    var notify_url = ""
    /**
     * box_TradeNo and xdd_TradeNo are written by boxRefund and consumed by initData's refund
     * branch.
     */
    private var box_TradeNo = ""
    private var xdd_TradeNo = ""

    // 服务订阅与数据回调，结果转发给 mXddCallback
    private val mOnResponseListener = object : ResponseListener {
        // err goes to mXddCallback.onSuccess for both outcomes. A toast is added only when result
        // is false.
        override fun onFinishSubscribeService(result: Boolean, err: String?) {
            mXddCallback?.onSuccess(err)
            if (!result) {
                ToastUtils2.show(err)
            }
        }

        // A null payload produces no callback at all. Otherwise the bytes are decoded as UTF-8
        // text before forwarding.
        override fun onResponse(sdCode: String?, token: String?, data: ByteArray?) {
            if (data != null) {
                try {
                    mXddCallback?.onSuccess(String(data, Charsets.UTF_8))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the first provider registered for sClass via ServiceLoader. With no provider, next()
     * throws NoSuchElementException, which is swallowed and turned into a null return.
     */
    private fun <S> load(sClass: Class<S>): S? {
        try {
            return ServiceLoader.load(sClass).iterator().next()
        } catch (e: Exception) {
        }
        return null
    }

    fun getAppContext(): Application? {
        return mApplication
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while bound.
     * conn ignores both connection events, so no binder is used here.
     */
    fun bindDomainCheckService() {
        mApplication?.let {
            AppLog.debug("XddDomainCheckService service bind")
            it.bindService(Intent(it, XddDomainCheckService::class.java), conn, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Kept in a field because unbindService must receive the same ServiceConnection instance that
     * bindService got.
     */
    private val conn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {}
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * unbindService throws IllegalArgumentException when conn is not bound, for example on a
     * second call or before binding. That exception is caught and printed.
     */
    fun unbindDomainCheckService() {
        mApplication?.let {
            AppLog.debug("XddDomainCheckService service unbind")
            try {
                it.unbindService(conn)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startXddPay(context: Activity, params: PayParams, payHttpCallback: XddCallback) {
        payParams = params
        mPayHttpCallback = payHttpCallback
        val serviceLoader: IXddPayService? = load(IXddPayService::class.java)
        // params and the callback are stored before the provider runs, so getParamValue already
        // returns them. startCameraPay is chosen only when port is true, type is "0" and payType
        // is "prompt"; any other combination goes to startPay. Without a registered
        // IXddPayService, nothing runs and payHttpCallback is never called.
        serviceLoader?.let { impl ->
            if (payParams?.port == true && payParams?.type == "0" && payParams?.payType == "prompt") {
                impl.startCameraPay(context)
            } else {
                impl.startPay(context)
            }
        }
    }

    /**
     * Only stores the callback. clearParams drops it again.
     */
    fun alpDeviceSignParams(callback: XddAlpSelfSignCallback) {
        mXddAlpSelfCodeCallback = callback
    }

    internal fun getParamValue(): PayParams? {
        return payParams
    }

    /**
     * Returns XddPayConfig to its not-logged-in state: empty cid and sign, no channels,
     * environment 1. shopInit calls this on every failure path.
     */
    internal fun clearXddConfig() {
        XddPayConfig.xddCid = ""
        XddPayConfig.xddSign = ""
        AppLog.debug("clearXddConfig-xddCid=${XddPayConfig.xddCid}")
        XddPayConfig.mPayChannels?.clear()
        XddPayConfig.environment = 1
        payParams = null
    }

    /**
     * Drops the stored params and both callbacks. The config values in XddPayConfig are left as
     * they are.
     */
    internal fun clearParams() {
        payParams = null
        mPayHttpCallback = null
        mXddAlpSelfCodeCallback = null
    }

    /**
     * Utils.init runs before anything that calls Utils.getApp, such as convertException.
     * getXddConfig then replays XddPayConfig.shopInitData, which that method stores on each parse,
     * to restore cid, sign and channels. An empty value is skipped by its isEmpty check.
     */
    internal fun init(application: Application) {
        mApplication = application
        http = MyHttpClientImpl()
        mApplication?.let {
            Utils.init(it)
            x.Ext.init(it)
            getXddConfig(XddPayConfig.shopInitData)
            configLog()
            AppLog.info("xdd: context:$it  http: $http")
        }
    }

    /**
     * Returns this for chaining. With no Application set, the call changes nothing but still
     * returns.
     */
    fun configLog(
        pathName: String = LogFileConfig.instance.PATH_NAME,
        logTag: String = LogFileConfig.instance.FILE_PREFIX,
        enableStoragePath: Boolean = false
    ): XddPay {
        mApplication?.let {
            LogFileConfig.instance.logConfig(it, pathName, logTag, enableStoragePath)
        }
        return this
    }

    /**
     * Only writes XddPayConfig.environment, which clearXddConfig resets to 1.
     */
    fun environment(environment: Int = 1): XddPay {
        XddPayConfig.environment = environment
        return this
    }

    fun release() {

    }

    /*******************************************自助结账***********************************************/
    /**
     * 校验账号,拉去平台渠道等配置
     * */
    fun shopInit(configBean: XddConfigBean, callback: XddCallback?) {
        //核心参数注入
        XddPayConfig.deviceId = configBean.deviceId ?: ""
        // deviceId and clientAppVersion are written to XddPayConfig before the login request. They
        // stay set even when it fails, because clearXddConfig does not reset them.
        XddPayConfig.clientAppVersion = configBean.pos_version ?: ""
        // Reply mapping: code "0" stores the location and parsed config and returns the raw reply.
        // "3" becomes 0001 and "12" becomes 0003. Any other code is forwarded with its msg. A null
        // body, a null parse result or a parse exception becomes 0002. Every failure path calls
        // clearXddConfig before the callback.
        http?.loginShop(configBean, object : HttpCallback<String> {

            override fun onSuccess(result: String?) {
                result?.let {
                    try {
                        // The same string is parsed again inside getXddConfig. This first parse
                        // only decides which branch runs.
                        val data = Gson().fromJson(it, ShopInitData::class.java) as? ShopInitData
                        data?.let {
                            when (data.code) {
                                "0" -> {
                                    // Saved for HeartService before the config is applied. For
                                    // example, longitude 120.1 and latitude 30.2 give
                                    // "120.1,30.2"; null fields appear as the text "null".
                                    Longitude_Latitude = "${configBean.longitude},${configBean.latitude}"
                                    // getXddConfig catches its own exceptions, so
                                    // callback.onSuccess still runs even if part of the config
                                    // could not be applied.
                                    getXddConfig(result)
                                    callback?.onSuccess(result)
                                }
                                "3" -> {
                                    clearXddConfig()
                                    callback?.onFailure("{\"code\":\"0001\",\"msg\":\"${"校验失败"}\"}")
                                }
                                "12" -> {
                                    clearXddConfig()
                                    callback?.onFailure("{\"code\":\"0003\",\"msg\":\"${"相同商户下门店名称不能重复"}\"}")
                                }
                                else -> {
                                    clearXddConfig()
                                    callback?.onFailure("{\"code\":\"${data.code}\",\"msg\":\"${data.msg}\"}")
                                }
                            }
                        } ?: kotlin.run {
                            clearXddConfig()
                            callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"初始化数据异常"}\"}")
                        }
                    } catch (e: Exception) {
                        clearXddConfig()
                        callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"数据解析异常: $e"}\"}")
                    }
                } ?: kotlin.run {
                    clearXddConfig()
                    callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"初始化数据异常"}\"}")
                }
            }

            // The failure text is forwarded inside a 0002 JSON string before convertException
            // inspects it.
            override fun onFailure(o: Any?) {
                clearXddConfig()
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"初始化失败:$o"}\"}")
                // Marks a host/socket exception only when a network is reported connected and the
                // text contains "Unable to resolve host".
                convertException("${o}")
            }
        })
    }

    /**
     * Code "0" passes the raw reply through. "2" and "3" become 0001, and any other code is
     * forwarded with its msg. Unparseable JSON becomes 0002. It is only called by wangPosInit,
     * with type "20".
     */
    private fun config(type: String, callback: XddCallback?) {
        http?.orderPayConfig(type, object : HttpCallback<String> {
            override fun onSuccess(result: String?) {
                // The return inside catch leaves onSuccess, so the parse failure is the only
                // callback sent.
                val data = try {
                    Gson().fromJson(result, CrshBoxDto::class.java)
                } catch (e: Exception) {
                    callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"数据解析异常"}\"}")
                    return
                }
                // Literal-first comparison, so a null code does not throw here.
                if ("0" == data.code) {
                    callback?.onSuccess(result)
                } else if (!"3".equals(data.code) && !"2".equals(data.code)) {
                    callback?.onFailure("{\"code\":\"${data.code}\",\"msg\":\"${data.msg}\"}")
                } else {
                    callback?.onFailure("{\"code\":\"0001\",\"msg\":\"${"校验失败"}\"}")
                }
            }

            override fun onFailure(o: Any?) {
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${o}\"}")
            }
        })
    }

    /**
     * Same reply mapping as config, but public and taking any type from the host.
     */
    fun boxConfig(type: String, callback: XddCallback?) {
        http?.orderPayConfig(type, object : HttpCallback<String> {
            override fun onSuccess(result: String?) {
                val data = try {
                    Gson().fromJson(result, CrshBoxDto::class.java)
                } catch (e: Exception) {
                    callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"数据解析异常"}\"}")
                    return
                }
                if ("0" == data.code) {
                    callback?.onSuccess(result)
                } else if (!"3".equals(data.code) && !"2".equals(data.code)) {
                    callback?.onFailure("{\"code\":\"${data.code}\",\"msg\":\"${data.msg}\"}")
                } else {
                    callback?.onFailure("{\"code\":\"0001\",\"msg\":\"${"校验失败"}\"}")
                }
            }

            override fun onFailure(o: Any?) {
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${o}\"}")
            }
        })
    }

    /**
     * Stores the refund inputs in fields and sets payTyte to 2, so initData takes the refund
     * branch with the stored amount and both trade numbers. Config.config must already be set by
     * initAppInfo, because repealOrder signs with it.
     */
    fun boxRefund(
        cid: String,
        merchantno: String,
        md5key: String,
        storename: String,
        xdd_TradeNo: String,
        box_TradeNo: String,
        money: Long,
        productType: String,
        callback: XddCallback
    ) {
        this.money = money
        this.xdd_TradeNo = xdd_TradeNo
        this.box_TradeNo = box_TradeNo
        this.payTyte = 2
        initData(cid, "", merchantno, md5key, "", storename, "", productType, callback)
    }

    /**
     * Sets payTyte to 1, so initData creates a pay type "21" order. For example, money 1500 leads
     * to addPayType with "1500"; on reply code "0", paySwipeCard runs with the returned order_no,
     * "1500", notify_url and md5key.
     */
    fun boxOrder(
        cid: String,
        appcode: String,
        merchantno: String,
        md5key: String,
        notify_url: String,
        money: Long,
        storename: String,
        orderNo: String,
        productType: String,
        callback: XddCallback
    ) {
        this.money = money
        this.third_no = orderNo
        this.payTyte = 1
        initData(cid, appcode, merchantno, md5key, notify_url, storename, "", productType, callback)
    }

    /**
     * Only payTyte 1 creates an order. Any other value, including the initial 0, goes to
     * repealOrder. Both callers pass an empty goods_tag.
     */
    private fun initData(
        cid: String,
        appcode: String,
        merchantno: String,
        md5key: String,
        notify_url: String,
        storename: String,
        goods_tag: String,
        productType: String,
        callback: XddCallback
    ) {
        // payTyte is not reset after use, so it keeps the mode of the last boxOrder or boxRefund
        // call.
        if (payTyte == 1) {
            addPayType(
                null, "21", "box-token", "盒子刷卡", "$money",
                third_no, notify_url, md5key, "", "", goods_tag, productType, callback
            )
        } else {
            repealOrder(md5key, "$money", xdd_TradeNo, box_TradeNo, callback)
        }
    }

    /**
     * Builds the print preference and the global Config.config that paySwipeCard and repealOrder
     * later sign with, so this must succeed before either runs. Auth results become code 0000 or
     * the SDK's errorCode and errorMsg. A synchronous exception becomes 0003. With no Application
     * set, the callback is never called.
     */
    fun initAppInfo(
        cid: String?,
        appcode: String?,
        merchantno: String?,
        storename: String?,
        callback: XddCallback
    ) {
        mXddCallback = callback
        val preference = PrintPreference()
        preference.setMerchantName(storename)
        preference.setOperatorNo(cid)
        preference.setOrderTitle("盒子刷卡支付")
        val config = Config(appcode, preference)
        // setIboxMchtNo is applied after the assignment, but it still reaches Config.config
        // because the same object is stored there.
        Config.config = config
        config.setIboxMchtNo(merchantno)
        try {
            mApplication?.let {
                // The callbacks may fire after this method returns. Only exceptions thrown during
                // the call itself reach the catch below.
                b_2.y0(it).A0(Config.config, object : AuthCallback {
                    override fun onAuthFail(msg: ResultInfo) {
                        callback.onFailure("{\"code\":\"${msg.errorCode}\",\"msg\":\"${msg.errorMsg}\"}")
                    }

                    override fun onAuthSuccess() {
                        callback.onSuccess("{\"code\":\"0000\",\"msg\":\"${"验证签名成功"}\"}")
                    }
                })
            }
        } catch (e: Exception) {
            callback.onFailure("{\"code\":\"0003\",\"msg\":\"${e.message}\"}")
            e.printStackTrace()
        }
    }

    /**
     * Starts a card trade for an order already created by addPayType. Success replies carry
     * cbTradeNo, outTradeNo and card_no from the returned map, with code 0000. Trade failures
     * carry the SDK errorCode and errorMsg. Exceptions thrown while building or starting the trade
     * become 0003.
     */
    internal fun paySwipeCard(
        mTradeNo: String,
        amount: String,
        mCallbackUrl: String,
        mMD5Key: String,
        callback: XddCallback?
    ) {
        try {
            // The current epoch milliseconds as a string serve as both the transactionId extra and
            // the trade id argument.
            val transactionId = "" + System.currentTimeMillis()
            val extraMap = StringMapParcel()
            extraMap.putValue("transactionId", transactionId)
            extraMap.putValue("resv", "card")
            extraMap.putValue("orderTime", KmTool.getNowDateTime())
            extraMap.putValue("callbackUrl", mCallbackUrl)
            // The sign is computed over the map values present at this point. printOrder is added
            // afterwards, so it is not among the signed values.
            val defaultSign = CryptUtil.getDefaultSign(Config.config, amount, mTradeNo, null, mMD5Key, extraMap.values)
            // extraMap is passed along with the trade call, so printOrder travels with the request
            // even though it is not signed.
            extraMap.putValue("printOrder", mTradeNo)
            mApplication?.let {
                b_2.y0(it).F0(
                    PayType.TYPE_CARD, amount, mTradeNo, transactionId, SignType.TYPE_MD5, defaultSign, extraMap,
                    object : TradeCallback {
                        override fun onTradeFail(msg: ResultInfo) {
                            callback?.onFailure("{\"code\":\"${msg.errorCode}\",\"msg\":\"${msg.errorMsg}\"}")
                        }

                        override fun onTradeSuccess(map: StringMapParcel) {
                            AppLog.info("交易成功")
                            callback?.onSuccess(
                                "{\"code\":\"0000\",\"tradeNo\":\" ${map.getValue("cbTradeNo")}\",\"outTradeNo\":\" " +
                                        "${map.getValue("outTradeNo")}\",\"CARD_NO\":\" ${map.getValue("card_no")}" +
                                        "\",\"msg\":\"${"交易成功"}\"}"
                            )
                        }

                        override fun onTradeSuccessWithSign(map: StringMapParcel?, signBitmap: SignImage?) {
                            AppLog.errorWithTag("&&&&&", "onTradeSuccessWithSign")
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure("{\"code\":\"0003\",\"msg\":\"${e.message}\"}")
        }
    }

    /**
     * Signs the amount, platform trade number and box trade number with md5key. The two numbers
     * are written to fields b and c_2 of a b_2(19, false) instance, which t0 receives together
     * with the amount, sign and extra map. The sign is computed before the try, so only exceptions
     * from the later calls become 0003.
     */
    private fun repealOrder(
        md5key: String,
        transAmount: String,
        xddTradeNo: String,
        mCbTradeNo: String,
        callback: XddCallback
    ) {
        val extraMap = StringMapParcel()
        val transactionId = "" + System.currentTimeMillis()
        extraMap.putValue("transactionId", transactionId)
        // Only transactionId is in extraMap here, so it is the only extra value signed.
        val defaultSign = CryptUtil.getDefaultSign(Config.config, transAmount, xddTradeNo, mCbTradeNo, md5key, extraMap.values)
        try {
            mApplication?.let {
                val proxy = b_2.y0(it)
                val type = SignType.TYPE_MD5
                val tradeInfo = b_2(19, false)
                tradeInfo.b = mCbTradeNo
                tradeInfo.c_2 = xddTradeNo
                proxy.t0(transAmount, transactionId, defaultSign, type, tradeInfo, extraMap, object : TradeCallback {
                    override fun onTradeFail(msg: ResultInfo) {
                        callback.onFailure("{\"code\":\"${msg.errorCode}\",\"msg\":\"${msg.errorMsg}\"}")
                    }

                    override fun onTradeSuccess(map: StringMapParcel) {
                        AppLog.info(map.getValue("outTradeNo"))
                        callback.onSuccess(
                            "{\"code\":\"0000\",\"tradeNo\":\" ${map.getValue("cbTradeNo")}\",\"outTradeNo\":\" " +
                                    "${map.getValue("outTradeNo")}\",\"CARD_NO\":\" ${map.getValue("card_no")}" +
                                    "\",\"msg\":\"${"退款成功"}\"}"
                        )
                    }

                    override fun onTradeSuccessWithSign(map: StringMapParcel?, signBitmap: SignImage?) {
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure("{\"code\":\"0003\",\"msg\":\"${e.message}\"}")
        }
    }

    /**
     * Passes the coordinates saved by shopInit as "gps". Before a successful shopInit, the extra
     * is an empty string.
     */
    fun startWmService() {
        mApplication?.run {
            val intent = Intent(this, HeartService::class.java).apply {
                putExtra("gps", Longitude_Latitude)
            }
            startService(intent)
        }
    }

    /**
     * Stops HeartService if it is running. Nothing happens when mApplication is null.
     */
    fun stopWmService() {
        mApplication?.run {
            stopService(Intent(this, HeartService::class.java))
        }
    }

    /**
     * Parses a login reply into XddPayConfig: the cid, the sign decrypted with the reply's
     * timestamp, the channel list, and server and local time. Any exception is logged, and every
     * step after the failing one is skipped.
     */
    private fun getXddConfig(result: String?) {
        try {
            if (!TextUtils.isEmpty(result)) {
                // The raw text is stored before parsing, so init can replay it later even if a
                // step below fails.
                XddPayConfig.shopInitData = result ?: ""
                val data = Gson().fromJson(result, ShopInitData::class.java) as? ShopInitData
                data?.let {
                    data.run {
                        XddPayConfig.xddCid = this.data?.cid ?: ""
                        // A null decrypt result becomes an empty sign, the same state
                        // clearXddConfig leaves.
                        XddPayConfig.xddSign = AesEcbUtils.decryptToken(this.data?.sign, timestamp) ?: ""
                        AppLog.debug("getXddConfig-xddCid=${XddPayConfig.xddCid}")
                        // The channel list is replaced only when getChannels returns non-null.
                        // Otherwise the previous channels stay.
                        XddPayConfig.getChannels(channels)?.let { mainJsonBeans ->
                            XddPayConfig.mPayChannels.clear()
                            XddPayConfig.mPayChannels.addAll(mainJsonBeans)
                        }
                        // Server time and local clock are recorded together. A null timestamp
                        // gives 0, and a non-numeric one throws, which stops before the app list
                        // is scanned.
                        KmTool.service_time = timestamp?.toLong() ?: 0L
                        KmTool.pos_time = System.currentTimeMillis()
                        // The first matching entry sets heart to "0" and returns at once. With no
                        // match, heart keeps its previous value.
                        appList?.let { list ->
                            for (mainMerchantItemJson in list) {
                                if ("APP_THIRD_WM" == mainMerchantItemJson.appCode && 1 == mainMerchantItemJson.appStatus) {
                                    if ("0" == mainMerchantItemJson.channels?.MEITUAN_ERP) {
                                        heart = "0"
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.error("getXddConfig: $e")
        }
    }

    /**
     * 支付宝刷脸支付下单，支付类型固定为44
     * */
    fun add(
        token: String,
        money: String,
        third_no: String,
        _params_: String,
        no_discount: String,
        goods_tag: String,
        productType: String,
        callback: XddCallback?
    ) {
        // Maps arguments by position into add2's order: token becomes scan_code and pay_type is
        // fixed to "44".
        add2(money, no_discount, "44", "支付宝刷脸支付", third_no, token, _params_, goods_tag, productType, callback)
    }

    /**
     * 增加支付通道，主动传通道类型
     * */
    fun add2(
        money: String,
        no_discount: String,
        pay_type: String,
        subject: String,
        third_no: String,
        scan_code: String,
        _params_: String,
        goods_tag: String,
        productType: String,
        callback: XddCallback?
    ) {
        // Network failures are wrapped as code 0002. A reply that arrives is passed through raw,
        // whatever code it carries, so callers must check it.
        http?.addPay(
            pay_type,
            scan_code,
            subject,
            money,
            _params_,
            no_discount,
            third_no,
            goods_tag,
            productType,
            object : HttpCallback<String> {
                override fun onSuccess(result: String?) {
                    callback?.onSuccess(result)
                }

                override fun onFailure(o: Any?) {
                    callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${o}\"}")
                }
            }
        )
    }

    /**
     * 增加支付通道型
     * */
    fun addPay(
        pay_type: String,
        scan_code: String,
        subject: String,
        money: String,
        third_no: String,
        _params_: String,
        version: String,
        no_discount: String,
        goods_tag: String,
        productType: String,
        callback: XddCallback?
    ) {
        // Only reorders the arguments into add2's order. version is not forwarded.
        add2(money, no_discount, pay_type, subject, third_no, scan_code, _params_, goods_tag, productType, callback)
    }

    /**
     * 创建订单
     * */
    fun addOrder(
        third_sn: String,
        money: String,
        pay_type: String,
        callback: XddCallback?
    ) {
        // Unlike add2, failures reach the callback unwrapped, as the raw object from the HTTP
        // layer.
        http?.addOrder(third_sn, money, pay_type, object : HttpCallback<String> {
            override fun onSuccess(o: String?) {
                callback?.onSuccess(o)
            }

            override fun onFailure(o: Any?) {
                callback?.onFailure(o)
            }
        })
    }

    /**
     * 开启人脸绑定
     * @param zimmetainfo 上报getZoloz相关信息
     * */
    fun faceInit(zimmetainfo: String, callback: XddCallback?) {
        // Both outcomes are passed through unchanged, with no JSON wrapping on failure.
        http?.faceInit(zimmetainfo, object : HttpCallback<String> {
            override fun onSuccess(result: String?) {
                callback?.onSuccess(result)
            }

            override fun onFailure(o: Any?) {
                callback?.onFailure(o)
            }
        })
    }


    /**
     * 刷脸支付
     * */
    fun facePay(
        face_code: String,
        goods_tag: String,
        orderNo: String,
        _params_: String,
        subject: String,
        callback: XddCallback?
    ) {
        // Arguments are reordered for the HTTP call: _params_ first, then face_code, goods_tag,
        // subject and orderNo. Failures are wrapped as 0002.
        http?.facePay(_params_, face_code, goods_tag, subject, orderNo, object : HttpCallback<String> {
            override fun onSuccess(o: String?) {
                callback?.onSuccess(o)
            }

            override fun onFailure(o: Any?) {
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${o}\"}")
            }
        })
    }


    /**
     * 查询服务参数
     * */
    fun serviceParam(callback: XddCallback?) {
        // The query always sends "1" as its first argument.
        http?.serviceParam("1", object : HttpCallback<String> {
            override fun onSuccess(result: String?) {
                callback?.onSuccess(result)
            }

            override fun onFailure(o: Any?) {
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${o}\"}")
            }
        })
    }

    /**
     * Stores callback in mXddCallback, then creates the order through add2. On reply code "0", it
     * routes by pay_type: "37" launches the terminal intent, "31" the external app through
     * context, "30" the cashier signing, "21" the card SDK, and "44" returns the reply. A code "0"
     * reply for any other pay_type gets no callback. A non-"0" code is delivered as onSuccess with
     * the raw body.
     */
    private fun addPayType(
        context: Context?,
        pay_type: String,
        token: String,
        subject: String,
        money: String,
        third_no: String,
        notify_Url: String,
        md5key: String,
        params: String,
        no_discount: String,
        goods_tag: String,
        productType: String,
        callback: XddCallback?
    ) {
        // Overwritten on every call, so mOnResponseListener reports to whichever flow started
        // last.
        mXddCallback = callback
        add2(
            money, no_discount, pay_type, subject, third_no, token,
            params, goods_tag, productType, object : XddCallback {
                override fun onSuccess(any: Any?) {
                    val data = try {
                        // If the reply cannot be parsed, 0002 is sent and the method returns
                        // before any dispatch.
                        Gson().fromJson(any.toString(), AddPayOrderDto::class.java)
                    } catch (e: Exception) {
                        callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"数据解析异常"}\"}")
                        return
                    }
                    // The platform order number comes from data.order_no. It, not third_no, is
                    // what each device routine receives.
                    if ("0" == data.code) {
                        if (pay_type == "37") {
                            // The "37", "31" and "30" branches call no callback here. Their
                            // outcome is not reported back through callback.
                            smPayTo(money, data.order_no, isPrintTicket)
                        } else if (pay_type == "31") {
                            newLandPayTo(context, money, data.order_no)
                        } else if (pay_type == "30") {
                            wangPosPayTo(bpId, Cashier_KEY, notify_url, money, data.order_no, callback)
                        } else if (pay_type == "21") {
                            paySwipeCard(data.order_no, money, notify_Url, md5key, callback)
                        } else if (pay_type == "44") {
                            callback?.onSuccess(any)
                        }
                    } else {
                        callback?.onSuccess(any)
                    }
                }

                override fun onFailure(any: Any?) {
                    callback?.onFailure(any)
                }
            })
    }

    /**
     * 订单查询
     * */
    fun orderQuery(order_no: String, callback: XddCallback?) {
        // Replies pass through raw. Failures are wrapped as 0002.
        http?.checkPayStatus1(order_no, object : HttpCallback<String> {
            override fun onSuccess(result: String?) {
                callback?.onSuccess(result)
            }

            override fun onFailure(t: Any?) {
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${t}\"}")
            }
        })
    }

    /**
     * 查询第三方支付状态
     * @param thirdNo 第三方订单号
     * */
    fun checkThirdNoStatus(thirdNo:String, callback: XddCallback?){
        // Passes false as the second argument. Failures are wrapped as 0002.
        http?.checkThirdStatus(thirdNo, false, object :HttpCallback<String>{
            override fun onSuccess(data: String?) {
                callback?.onSuccess(data)
            }

            override fun onFailure(o: Any?) {
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${o}\"}")
            }
        })
    }

    /**
     * 退款接口
     * */
    fun reFund(orderNo: String, thirdNo: String, money: String, password: String, callback: XddCallback?) {
        // The reason text is fixed. Because the callback is typed HttpCallback<Any?>, the result
        // is forwarded without conversion.
        http?.orderRefund(orderNo, thirdNo, money, "退款", password, object : HttpCallback<Any?> {
            override fun onSuccess(result: Any?) {
                callback?.onSuccess(result)
            }

            override fun onFailure(t: Any?) {
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${t}\"}")
            }
        })
    }

    /********************************************富友实现************************************************/
    fun smPay(
        money: Long,
        type: String,
        third_no: String,
        printTicket: Boolean,
        goods_tag: String,
        productType: String,
        callback: XddCallback
    ) {
        // printTicket is saved in a field rather than passed on. addPayType's "37" branch reads it
        // only if type is "37".
        isPrintTicket = printTicket
        addPayType(
            null, type, "tl-token", "富友刷卡", money.toString(), third_no, "",
            "", "", "", goods_tag, productType, callback
        )
    }

    /**
     * Launches the payment terminal app for a sale (transType 0) with the order number as transId.
     * A non-numeric amount shows a toast and returns before anything is launched.
     */
    internal fun smPayTo(money: String, orderNo: String, isPrintTicket: Boolean) {
        val i = Intent("sunmi.payment.L3").apply {
            putExtra("transId", orderNo)
            putExtra("transType", 0)
            putExtra("paymentType", 0)
            putExtra("appId", mApplication?.packageName)
        }
        // The amount is sent as a Long, so "1250" is sent as 1250 and "12.5" is rejected by
        // toLong.
        try {
            i.putExtra("amount", money.toLong())
        } catch (e: Exception) {
            ToastUtils2.show("消费金额填写错误")
            return
        }
        i.putExtra("isPrintTicket", isPrintTicket)
        when {
            // The intent is started only when an activity resolves it. Otherwise a toast says the
            // app is missing.
            KmTool.isIntentExisting(i, mApplication) -> {
                // Needed because the activity is started from the Application context, which has
                // no task of its own.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mApplication?.startActivity(i)
            }
            else -> {
                ToastUtils2.show("此机器上没有安装L3应用")
            }
        }
    }

    /* fu you */
    fun smRefund(sn: String, bankTerminalTrace: String?) {
        // A refund uses transType 1 and identifies the original sale by the voucher trace number.
        // No amount is sent.
        val i = Intent("sunmi.payment.L3").apply {
            putExtra("transType", 1)
            putExtra("transId", sn)
            putExtra("appId", mApplication?.packageName)
            putExtra("paymentType", 0)
            putExtra("oriVoucherNo", bankTerminalTrace)
        }
        when {
            KmTool.isIntentExisting(i, mApplication) -> {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mApplication?.startActivity(i)
            }
            else -> {
                ToastUtils2.show("此机器上没有安装L3应用")
            }
        }
    }


    /*******************************************旺POS实现**********************************************/

    // 旺POS初始化
    fun wangPosInit(callback: XddCallback?) {
        // After the SDK reports init OK, this looks up or creates the TaskListener in
        // ServiceRegistry, then fetches config type "20". Its result reaches callback through
        // config. An SDK init error, or an exception in the registry steps, becomes 0003. Nothing
        // happens without an Application.
        mApplication?.let {
            FenrerenManager.getInstance().init(it, object : InitCallback {
                override fun onError(message: String?) {
                    callback?.onFailure("{\"code\":\"0003\",\"msg\":\"${"初始化服务失败"}\"}")
                }

                override fun onInitOk() {
                    try {
                        FenrerenManager.getInstance()
                        // 查找业务服务实例，未创建时按注册的实现类生成
                        if (ServiceRegistry.instance == null) {
                            // The registry is created on first use. wangPosDestroy creates it the
                            // same way.
                            ServiceRegistry.instance = ServiceRegistry(5)
                        }
                        // instances caches created objects by interface class. implementations
                        // maps interface classes to the classes to instantiate.
                        val registry = ServiceRegistry.instance
                        val instances = registry.instances as HashMap<Any?, Any?>
                        var service = instances[TaskListener::class.java]
                        if (service == null) {
                            // When no implementation is registered, !! throws inside the inner
                            // try. The error is only printed and service stays null.
                            val implClass = (registry.implementations as HashMap<*, *>)[TaskListener::class.java] as Class<*>?
                            try {
                                // The new instance is cached, so later calls reuse it instead of
                                // creating another.
                                service = implClass!!.newInstance()
                                instances[TaskListener::class.java] = service
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // A null service leaves mBizServiceInvoker null, so later wangPosPayTo and
                        // wangPosRefund calls only toast. config("20") still runs.
                        mBizServiceInvoker = service as TaskListener?
                        config("20", callback)
                    } catch (e: Exception) {
                        callback?.onFailure("{\"code\":\"0003\",\"msg\":\"${"初始化服务失败"}\"}")
                    }

                }

                override fun onDestroy() {
                }
            })
        }

    }

    // 旺POS销毁
    fun wangPosDestroy() {
        // Clears the cached service instances and resets the manager's retry count. It then
        // unbinds only in state 2, calls destroy, and finally sets state 0.
        val manager = FenrerenManager.getInstance()
        Log.d("Fenreren_SDK", "Fenreren Destroy!")
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = ServiceRegistry(5)
        }
        // The registry is created first if missing, so the casts below never see a null instance.
        val iterator = (ServiceRegistry.instance.instances as HashMap<*, *>).values.iterator()
        try {
            while (iterator.hasNext()) {
                iterator.next()
            }
        } catch (e: Exception) {
            Log.d("Fenreren_SDK", "Fenreren Destroy! Exception : " + e.message)
        }
        // The registry is checked again before the clear, which empties every cached service.
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = ServiceRegistry(5)
        }
        (ServiceRegistry.instance.instances as HashMap<*, *>).clear()
        // Reset so that a later init starts its retries from zero.
        manager.retryCount = 0
        // State 0 is skipped entirely, so nothing is unbound or unlinked.
        if (manager.state != 0) {
            try {
                // The service is unbound and the death link removed only in state 2. Any
                // other bound state is left to destroy().
                if (manager.state == 2) {
                    manager.context.unbindService(manager.serviceConnection)
                    (manager.service as FenrerenServiceProxy).remote.unlinkToDeath(manager.deathRecipient, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // destroy runs before state is forced to 0, so any state it sets is then overwritten.
        manager.destroy()
        // state is written under the manager's lock.
        synchronized(manager) {
            manager.state = 0
        }
    }

    fun wangPosPay(
        bpid: String,
        cashier_key: String,
        url: String,
        money: Long,
        third_no: String,
        goods_tag: String,
        productType: String,
        callback: XddCallback
    ) {
        // Stored for addPayType's "30" branch, which reads them only after the order reply
        // arrives.
        Cashier_KEY = cashier_key
        bpId = bpid
        notify_url = url
        // Passes a null context, because the "30" branch does not need one.
        addPayType(
            null, "30", "w-token", "旺pos刷卡", money.toString(), third_no,
            "", "", "", "", goods_tag, productType, callback
        )
    }

    /**
     * pay true signs a sale with fixed channel values and the given amount and notify URL. pay
     * false signs a refund of tradeNo. Exceptions are printed only, so no caller is told of a
     * failure.
     */
    private fun innerRequestCashier(
        pay: Boolean,
        bpId: String,
        cashierKey: String,
        tradeNo: String,
        money: String,
        notify_url: String
    ) {
        // The packageName value read here is not used.
        try {
            mApplication?.packageName
            if (pay) {
                CashierSign.sign(
                    bpId,
                    cashierKey,
                    "POS",
                    "1006",
                    tradeNo,
                    "旺pos刷卡",
                    "",
                    "1",
                    money,
                    notify_url
                )
            } else {
                CashierSign.refundSign(bpId, cashierKey, tradeNo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun wangPosPayTo(
        bpid: String,
        cashierKey: String,
        notify_Url: String,
        money: String,
        orderNo: String,
        callback: XddCallback?
    ) {
        // The cashier request is made only after wangPosInit has stored a TaskListener. Otherwise
        // a toast is shown.
        mBizServiceInvoker?.let {
            innerRequestCashier(true, bpid, cashierKey, orderNo, money, notify_Url)
        } ?: kotlin.run {
            ToastUtils2.show("初始化服务调用失败")
        }
    }

    /**
     * A refund passes amount "0" and an empty notify URL, with only the order number identifying
     * the trade.
     */
    fun wangPosRefund(
        bpid: String,
        cashier_key: String,
        orderNo: String,
        callback: XddCallback?
    ) {
        mBizServiceInvoker?.let {
            innerRequestCashier(false, bpid, cashier_key, orderNo, "0", "")
        } ?: kotlin.run {
            ToastUtils2.show("初始化服务调用失败")
        }
    }

    // 旺POS订单查询
    fun wangPosOrderQuery(order_no: String, callback: XddCallback?) {
        // Replies pass through raw. Failures are wrapped as 0002.
        http?.wangPosOrderQuery(order_no, object : HttpCallback<String> {
            override fun onSuccess(data: String?) {
                callback?.onSuccess(data)
            }

            override fun onFailure(t: Any?) {
                callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${t}\"}")
            }
        })
    }

    /*************************************星Pos实现***************************************************/
    fun newLandRefund(context: Context) {
        // Opens the external payment app with proc_cd "200000", where newLandPayTo uses "000000",
        // and with no amount or order number. Every value is put into the Bundle as a string. The
        // result comes back to the Activity under request code 1. A context that is not an
        // Activity throws ClassCastException, which is shown as a toast.
        try {
            val componentName = ComponentName(
                "com.newland.caishen", "com.newland.caishen.ui.activity.MainActivity"
            )
            val intent = Intent().apply {
                component = componentName
                action = Intent.ACTION_VIEW
                val map: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
                    this["msg_tp"] = "0200"
                    this["pay_tp"] = "0"
                    this["proc_tp"] = "00"
                    this["proc_cd"] = "200000"
                    this["appid"] = mApplication?.packageName
                    this["time_stamp"] = KmTool.getCurrentDate("yyyyMMddHHmmss")
                }
                val bundle = Bundle()
                // Null map values are stored as null strings rather than being skipped.
                for ((k, v) in map) {
                    bundle.putString(k, v?.toString())
                }
                putExtras(bundle)
            }
            (context as Activity).startActivityForResult(intent, 1)
        } catch (e: Exception) {
            ToastUtils2.show(e.message)
            e.printStackTrace()
        }
    }

    /**
     * Creates a pay type "31" order. The context is kept for newLandPayTo, which needs it to start
     * the app.
     */
    fun newLandPay(
        context: Context?,
        money: Long,
        third_no: String,
        goods_tag: String,
        productType: String,
        callback: XddCallback
    ) {
        // The amount is sent as the plain digits of money, for example 1250 gives "1250".
        addPayType(
            context, "31", "tl-token", "星pos刷卡", "$money", third_no,
            "", "", "", "", goods_tag, productType, callback
        )
    }

    /**
     * Opens the external payment app for a sale of an order created by addPayType. A non-numeric
     * money throws NumberFormatException, which is shown as a toast.
     */
    fun newLandPayTo(context: Context?, money: String, orderNo: String) {
        try {
            val componentName = ComponentName(
                "com.newland.caishen", "com.newland.caishen.ui.activity.MainActivity"
            )
            val intent = Intent().apply {
                component = componentName
                action = Intent.ACTION_VIEW
                val map: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
                    this["msg_tp"] = "0200"
                    this["pay_tp"] = "0"
                    this["proc_tp"] = "00"
                    this["proc_cd"] = "000000"
                    // money is in hundredths: "1250" becomes 12.5 before KmTool.doubleTrans
                    // formats it.
                    this["amt"] = KmTool.doubleTrans(money.toDouble() * 0.01)
                    this["order_no"] = orderNo
                    this["appid"] = mApplication?.packageName
                    this["time_stamp"] = KmTool.getCurrentDate("yyyyMMddHHmmss")
                }
                val bundle = Bundle()
                for (item in map) {
                    bundle.putString(item.key, item.value?.toString())
                }
                putExtras(bundle)
            }
            // With a null context the intent is built but never started, and no error is reported.
            if (context != null) {
                (context as Activity).startActivityForResult(intent, 1)
            }
        } catch (e: Exception) {
            ToastUtils2.show(e.message)
            e.printStackTrace()
        }
    }

    /*****************************************zoloz实现****************************************************/
    /**
     * 1. 调用该方法，使用zoloz的extInfo来申请metainfo
     */
    fun zolozGetMetaInfo(merchantInfo: Map<String, String>?, callback: XddCallback?) {
        // Posts doGetMetaInfo to the SDK's handler, so the listener runs after this method
        // returns. A non-null meta info goes to onSuccess; null becomes 0002. When
        // Handle.getInstance returns null or there is no Application, nothing happens.
        mApplication?.run {
            val zoloz = Handle.getInstance(this)
            if (zoloz != null) {
                val listener = object : MetaInfoListener {
                    override fun onMetaInfo(p0: String?, smileToPayResponse: Map<*, *>?) {
                        AppLog.error("AliPay getMetaInfo p0=$p0\nsmileToPayResponse =$smileToPayResponse")
                        // The return exits onMetaInfo, so the failure line below runs only for a
                        // null value.
                        p0?.run {
                            callback?.onSuccess(this)
                            return
                        }
                        callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"MetaInfo返回值为null"}\"}")
                    }
                }
                val impl = zoloz.impl as ZolozImpl
                // Built only for the log line. A null map is logged as the text "null".
                val params = if (merchantInfo == null) "null" else TextUtils.join(",", merchantInfo.entries)
                AshmenLog.debug("Zoloz", "getMetaInfo() begin, params=$params")
                // merchantInfo is passed unchanged, including null.
                impl.mHandler.post { ZolozImpl.doGetMetaInfo(impl, merchantInfo, listener) }
            }
        }
    }

    /**
     * 2. 安装人脸SDK资源
     */
    fun zolozInstall(merchantInfo: Map<String, String>?) {
        // The second of the three numbered steps. It posts the install task and gives no callback.
        mApplication?.run {
            val impl = Handle.getInstance(this).impl as ZolozImpl
            AshmenLog.info("Zoloz", "Zoloz.install() : extInfo=$merchantInfo")
            // Posted to impl.mHandler, so the install runs after this method returns.
            impl.mHandler.post(DispatchTask(impl, 12, merchantInfo, false))
        }
    }

    /**
     * 3. 调用zoloz的verify方法，拉起人脸模块获取结果
     */
    fun zolozVerify(zimId: String, zimInitClientData: String, callback: XddCallback?) {
        // Starts face verification for zimId, passing the client data under "zim.init.resp". The
        // call is posted to the SDK handler, so the result arrives later.
        val params = HashMap<String, Any>()
        params["zim.init.resp"] = zimInitClientData
        mApplication?.run {
            val zoloz = Handle.getInstance(this)
            if (zoloz != null) {
                val verifyCallback = object : SmileToPayCallback() {
                    init {
                        synchronized(SmileSdk::class.java) {
                            AshmenLog.error("Logcat", "null==sInstance : should call createInstance(String...) firstly.")
                        }
                    }

                    // A null response becomes 0002.
                    override fun onResponse(smileToPayResponse: SmileToPayResponse?) {
                        if (smileToPayResponse == null) {
                            callback?.onFailure("{\"code\":\"0002\",\"msg\":\"${"MetaInfo返回值为null"}\"}")
                            return
                        }
                        val tempCode = smileToPayResponse.code
                        val message = smileToPayResponse.message
                        val errorMessage = smileToPayResponse.errorMessage
                        // Success requires code 1000 and a non-null message. Anything else is
                        // reported with errorMessage.
                        if (1000 == tempCode && message != null) {
                            callback?.onSuccess("{\"code\":\"${tempCode}\",\"msg\":\"$message\"}")
                            return
                        }
                        callback?.onFailure("{\"code\":\"${tempCode}\",\"msg\":\"$errorMessage\"}")
                    }
                }
                val impl = zoloz.impl as ZolozImpl
                // The keys are joined for the log before verifyMode is added, so the log lists
                // only zim.init.resp.
                val keys = TextUtils.join(",", params.keys)
                AshmenLog.debug("Zoloz", "verify() begin, zimId=$zimId, params=$keys")
                // verifyMode 0 is added to the same map that doVerify receives.
                params["verifyMode"] = 0
                impl.mHandler.post { ZolozImpl.doVerify(impl, zimId, params, verifyCallback) }
            }
        }
    }

    /******************************************微信刷脸实现 *****************************************************/
    /**
     * 获取微信刷脸authinfo
     *
     * @param rawdata Sdk返回的rawdata
     * */
    fun wxPayFaceAuthInfo(rawdata: String, callback: XddCallback?) {
        // Both outcomes are passed through unchanged, with no JSON wrapping.
        http?.wxPayFaceAuthInfo(rawdata, object : HttpCallback<String> {
            override fun onSuccess(data: String?) {
                callback?.onSuccess(data)
            }

            override fun onFailure(t: Any?) {
                callback?.onFailure(t)
            }
        })
    }

    /**
     * Same pass-through as wxPayFaceAuthInfo, but calls the HTTP layer's wxPayFaceAuthInfoNew.
     */
    fun wxPayFaceAuthInfoNew(rawdata: String, callback: XddCallback?) {
        http?.wxPayFaceAuthInfoNew(rawdata, object : HttpCallback<String> {
            override fun onSuccess(data: String?) {
                callback?.onSuccess(data)
            }

            override fun onFailure(t: Any?) {
                callback?.onFailure(t)
            }
        })
    }

    /**
     * Flags a host/socket exception through CommunicateManager only when an active network is
     * connected and the message contains "Unable to resolve host". Any other case does nothing.
     */
    private fun convertException(o: String) {
        val networkFlag = NetworkConstants.value
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = manager?.activeNetworkInfo
        // With no ConnectivityManager or no active network, nothing is flagged.
        if ((null != networkInfo && networkInfo.isConnected)) {
            if (o.contains("Unable to resolve host")) {
                CommunicateManager.setHostOrSocketException(true)
                return
            }
        }
    }

    companion object {
        /**
         * One XddPay is created on first access under a lock and shared by every caller. All flows
         * therefore share the fields above, and overlapping flows overwrite each other's stored
         * values.
         */
        @JvmStatic
        val instant by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XddPay()
        }
    }
}
