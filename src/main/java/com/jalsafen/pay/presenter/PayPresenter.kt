/*
 * Runs the payment screen's logic, driven by the parameters that XddPay holds. initPayParams must
 * run first: it copies and checks those parameters, then hands them to the view. Payment then goes
 * one of two ways. A customer code read by the camera through XddCaptureManager goes to
 * addOrderWithPay; a channel choice goes to the private createQrCode, which asks PayModel for a
 * code to show. The model's callbacks share payResultData: they either hand an order back to the
 * view for a delayed status check, or end in xddPaySuccess or xddPayFailure. payFinish reports
 * payResultData, tagged with scanCode, through XddPay's callback, then clears the parameters and
 * closes the view.
 */
package com.jalsafen.pay.presenter

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.jalsafen.pay.PayActivity
import com.jalsafen.pay.XddPay
import com.jalsafen.pay.adapter.PayWayAdapter
import com.jalsafen.pay.config.XddPayConfig
import com.jalsafen.pay.dtos.MainItemDTO
import com.jalsafen.pay.ipresenter.IPresenter
import com.jalsafen.pay.iview.IPayView
import com.jalsafen.pay.model.PayModel
import com.jalsafen.pay.utils.KmTool
import com.jalsafen.pay.utils.XddCaptureManager

import logging.AppLog
import toast.ToastUtils2

import org.json.JSONObject

/**
 * Most methods cast iPayView to PayActivity, so the view passed in is expected to be that
 * activity.
 */
internal class PayPresenter(var iPayView: IPayView?) : IPresenter {

    private var mPayModel: PayModel? = PayModel()
    private var mHandler: Handler? = Handler()

    lateinit var payResultData: String
    init {
        // Starts as the "order not paid" result (code 1013), so a screen closed before any answer
        // still reports something.
        payResultData = "{\"code\":\"1013\",\"msg\":\"订单未支付\"}" //支付失败数据
    }
    @Volatile
    private var orderNo = ""//订单号

    @Volatile
    internal var params = ""//接口参数

    @Volatile
    private var money = ""    //金额

    private var channel = ""   //通道

    private var type = ""   //支付方式

    private var goodsTag = ""     //商品备注

    private var productType = ""     //商品类型

    private var payChannels: MutableList<MainItemDTO>? = null    //通道列表

    private var savedInstanceState: Bundle? = null

    private var xddCaptureManager: XddCaptureManager? = null    //原生扫描识别引擎

    private var scanCode: String = ""   //扫描成功的返回码

    /**
     * Only addOrderWithPay sets this, so payFinish refuses to close while a scanned-code payment
     * is in flight; the QR-code path never sets it.
     */
    private var isPayying = false   //是否正在支付

    override fun addOrderWithPay(scanCode: String, isAlPSelfDevice: Boolean, showLoading: Boolean) {
        if (!KmTool.isConnected(iPayView as PayActivity)) {
            showToast("网络连接失败,请重试")
            return
        }
        AppLog.debug("addOrderWithPay: $scanCode")
        // Kept so that payFinish can add it to the reported result.
        this@PayPresenter.scanCode = scanCode
        // On this device type the callback may return signed parameters; a null or empty return
        // keeps params. The new value replaces params for every later request, QR codes included.
        if (isAlPSelfDevice) {
            val signParams = XddPay.instant.mXddAlpSelfCodeCallback?.getSignParams(params)
            AppLog.info("mXddAlpSelfCodeCallback_isAlPSelfDevice: $isAlPSelfDevice")
            if (!TextUtils.isEmpty(signParams)) {
                params = signParams!!
            }
        }
        loadingStatus(true)
        isPayying = true
        mPayModel?.xddAddPay(
            type,
            scanCode,
            "一扫多付",
            params,
            money = money,
            thirdOrder = orderNo,
            goodsTag = goodsTag,
            productType = productType,
            searchOrder = { orderNo, result ->
                isPayying = false
                payResultData = result.toString()
                iPayView?.searchXddOrder(orderNo)
            },
            paySuccess = { successResult ->
                isPayying = false
                xddPaySuccess(successResult)
            },
            payFailure = {
                isPayying = false
                xddPayFailure(it)
            }
        )
    }

    override fun createQrCode() {
        // getPayTypeName always returns two entries, so indexing here cannot fail; an unknown
        // channel yields two empty strings.
        getPayTypeName().run {
            createQrCode(this[0], this[1])
        }
    }

    /**拿到通道的type和名称
     * @return list<String>
     */
    override fun getPayTypeName(): List<String> {
        var typeStr = ""
        var payNameStr = ""
        // Maps the channel set at init to a type code and display name. For example, "WXCHANNELS"
        // gives ["1", "微信支付"], and any unlisted channel gives ["", ""].
        when (channel) {
            "ALIPAYCHANNELS" -> {
                typeStr = "3"
                payNameStr = "支付宝支付"
            }
            "WXCHANNELS" -> {
                typeStr = "1"
                payNameStr = "微信支付"
            }
            "QQPAYCHANNELS" -> {
                typeStr = "15"
                payNameStr = "QQ钱包支付"
            }
            "UNIONPAYCHANNELS" -> {
                typeStr = "33"
                payNameStr = "银联二维码支付"
            }
            "JDCHANNELS" -> {
                typeStr = "13"
                payNameStr = "京东钱包支付"
            }
            "DPCHANNELS" -> {
                typeStr = "11"
                payNameStr = "大众闪惠支付"
            }
            "ECARDPAYCHANNELS" -> {
                typeStr = "24"
                payNameStr = "电子卡通道"
            }
        }
        return mutableListOf(typeStr, payNameStr)
    }


    override fun initAdapter() {
        // Builds nothing if no channel list was loaded; tapping a channel row starts a QR-code
        // payment with that row's type and name.
        payChannels?.let { channels ->
            iPayView?.setAdapter(PayWayAdapter(channels) { typeStr, payNameStr ->
                createQrCode(typeStr, payNameStr)
            })
        }
    }

    override fun initCameraScan(zxingBarcodeScan: DecoratedBarcodeView?,) {
        if (zxingBarcodeScan == null) return
        // The first callback pauses scanning before paying, so the same code is not read again
        // mid-request; the second reports the current payResultData as a failure.
        xddCaptureManager = XddCaptureManager(iPayView as PayActivity, zxingBarcodeScan, {
            xddCaptureManager?.onPause()
            addOrderWithPay(it)
        }, {
            xddPayFailure(payResultData)
        }).apply {
            (iPayView as PayActivity).lifecycle.addObserver(this)
            initializeFromIntent((iPayView as PayActivity).intent, savedInstanceState)
            decode()
        }
    }

    override fun initErrBackMsg(code: String, msg: String) {
        // Overwrites any earlier result; payFinish then reports it and closes the screen unless a
        // scan payment is in progress.
        payResultData = "{\"code\":\"$code\",\"msg\":\"$msg\"}"
        ToastUtils2.show(msg)
        payFinish()
    }

    override fun initPayParams(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        // Resets to "not paid" so a result left over from a previous payment is not reported.
        payResultData = "{\"code\":\"1013\",\"msg\":\"订单未支付\"}"
        val params = XddPay.instant.getParamValue()
        if (params != null) {
            // The fields below are stored before validation. The checks run in order: money, order
            // number, network, bound channels. The first one that fails ends with code 4003 and
            // closes the screen.
            val (orderNo, str, money, type, payName, channel, unLand, goodsTag, productType, _) = params

            AppLog.debug("init: order_no: $orderNo || money: $money")
            // unLand is inverted into the global flag that showToast passes to KmTool.
            KmTool.LAND = !unLand
            this.orderNo = orderNo
            this.params = str
            this.money = money
            this.type = type
            this.channel = channel
            this.goodsTag = goodsTag
            this.productType = productType
            payChannels = XddPayConfig.mPayChannels
            if (TextUtils.isEmpty(money)) {
                initErrBackMsg("4003", "金额不能为空")
                return
            }
            if (TextUtils.isEmpty(orderNo)) {
                initErrBackMsg("4003", "订单号不能为空")
                return
            }
            if (!KmTool.isConnected(iPayView as PayActivity)) {
                initErrBackMsg("4003", "网络连接异常")
                return
            }
            if (payChannels == null || payChannels?.size == 0) {
                initErrBackMsg("4003", "未绑定收款账号")
                return
            }

            iPayView?.initPaySuccess(type, payName, channel, money, params.barCode)
        } else {
            initErrBackMsg("4003", "支付参数异常")
            return
        }
    }

    override fun loadingStatus(show: Boolean) {
        AppLog.info("PayPresenter_loadingStatus:show:$show")
        iPayView?.apply {
            (this as PayActivity).loadingStatus(show)
        }
    }

    override fun onDestroy() {
        // Drops the view and scanner references; later callbacks that use iPayView? become no-ops.
        iPayView = null
        xddCaptureManager = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        xddCaptureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        xddCaptureManager?.onSaveInstanceState(outState)
    }

    override fun payFinish() {
        // Closing is blocked only while isPayying is true.
        if (isPayying) {
            AppLog.info("正在支付，不能退出")
            return
        }
        AppLog.info("退出享钱支付")
        var result = payResultData
        val code =  "{\"scan_code\":\"${scanCode}\","
        // Adds scan_code as the first key by replacing only the first "{". For example,
        // {"code":"1013","msg":"订单未支付"} with an empty scanCode becomes
        // {"scan_code":"","code":"1013","msg":"订单未支付"}. Text without "{" is left unchanged.
        val index = result.indexOf("{")
        if (index >= 0) {
            result = result.replaceRange(index, index + "{".length, code)
        }
        payResultData = result
        AppLog.debug("payResultData : $payResultData")
        XddPay.instant.mPayHttpCallback?.onSuccess(payResultData)
        // Parameters are cleared and the result is emptied after reporting, so a second call
        // reports an empty string.
        XddPay.instant.clearParams()
        payResultData = ""   //清空数据
        iPayView?.finishPay()
    }

    /**
     * 支付轮询查询
     */
    override fun searchXddOrder(xddOrder: String, showLoading: Boolean) {
        if (!KmTool.isConnected(iPayView as PayActivity)) {
            showToast("网络连接失败,请重试")
            return
        }
        AppLog.debug("searchXddOrder: $xddOrder")
        // Each call schedules one status check 2000 ms later. A still-pending answer stores the
        // result and hands the order back to the view; success or failure ends through the
        // handlers below.
        mPayModel?.let { model ->
            mHandler?.postDelayed({
                model.checkXddOrderStatus(xddOrder, showLoading, { order, result ->
                    payResultData = result.toString()
                    iPayView?.searchXddOrder(order)
                }, {
                    xddPaySuccess(it)
                }, {
                    xddPayFailure(it)
                })
            }, 2000L)
        }
    }

    /**
     * 支付失败
     */
    override fun xddPayFailure(result: Any?) {
        loadingStatus()
        iPayView?.let { (it as PayActivity).hideLoading() }
        // A null result keeps the previously stored payResultData.
        result?.let {
            payResultData = it.toString()
        }
        try {
            val jsonObject = JSONObject(payResultData.toString())
            if (jsonObject.has("msg")) {
                val msg: String = jsonObject.getString("msg")
                showToast(msg)
            }
            if (jsonObject.has("code")) {
                val code: String = jsonObject.getString("code")
                // Only code 1011 closes the screen. Any other failure just shows its message and
                // leaves the screen open for another attempt. Text that is not valid JSON is
                // silently ignored.
                if (code == "1011") {
                    payFinish()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 支付成功
     */
    override fun xddPaySuccess(result: Any?) {
        loadingStatus()
        // Stores the server's result, which payFinish then reports and closes on.
        result?.let {
            payResultData = it.toString()
        }
        payFinish()
    }

    /**
     * type 通道   payName 名称
     */
    private fun createQrCode(type: String, payName: String) {
        // Unlike addOrderWithPay, this path leaves isPayying false, so the screen can be closed
        // while the QR code is waiting.
        if (!KmTool.isConnected(iPayView as PayActivity)) {
            showToast("网络连接失败,请重试")
            return
        }
        loadingStatus(true)
        mPayModel?.let { model ->
            AppLog.debug("createQrCode: type:$type | payName:$payName")
            // The view is prepared for a code before the request, and the code is shown only when
            // the model returns a non-empty one.
            iPayView?.createPayCode()
            model.xddAddPay(
                type,
                subject = payName,
                goodsParams = params,
                money = money,
                thirdOrder = orderNo,
                goodsTag = goodsTag,
                productType = productType,
                orderPayCode = {
                    if (!TextUtils.isEmpty(it)) {
                        iPayView?.showPayCode(it!!)
                    }
                },
                searchOrder = { xddOrder, result ->
                    payResultData = result.toString()
                    iPayView?.searchXddOrder(xddOrder)
                },
                paySuccess = {
                    xddPaySuccess(it)
                },
                payFailure = {
                    xddPayFailure(it)
                }
            )
        }
    }

    private fun showToast(msg: String) {
        // Does nothing once the view has been released.
        iPayView?.run {
            KmTool.showToast(iPayView as PayActivity, msg, KmTool.LAND)
        }
    }
}
