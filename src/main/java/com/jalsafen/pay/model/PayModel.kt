/*
 * Turns HTTP replies into IPayModel callbacks. xddAddPay sends the order and hands the reply to
 * PayModelAddPayCallback, which may chain into checkXddOrderStatus or, after a delay on this
 * model's handler, into checkThirdOrderStatus. Both checks parse a CheckPayOrderDto, branch on its
 * code, and pass the re-serialized DTO to paySuccess or payFailure. setContext gives the activity
 * to the HTTP client and returns this, so calls can be chained.
 */
package com.jalsafen.pay.model

import android.app.Activity
import android.os.Handler
import android.text.TextUtils

import com.google.gson.Gson
import com.jalsafen.pay.dtos.CheckPayOrderDto
import com.jalsafen.pay.network.HttpCallback
import com.jalsafen.pay.network.MyHttpClientImpl

internal class PayModel : IPayModel {

    //自己单独创建
    private val myHttpClientImpl = MyHttpClientImpl()

    override fun xddAddPay(
        payType: String,
        scanCode: String,
        subject: String,
        goodsParams: String,
        noDiscount: String,
        money: String,
        thirdOrder: String,
        goodsTag: String,
        productType: String,
        showLoading: Boolean,
        orderPayCode: ((String?) -> Unit)?,
        searchOrder: ((String, String) -> Unit)?,
        paySuccess: ((Any?) -> Unit)?,
        payFailure: ((Any?) -> Unit)?
    ) {
        // scanCode and thirdOrder also go to the callback, which uses them for the loading flag
        // and for the delayed third-party lookup.
        myHttpClientImpl.addViewPay(
            payType,
            scanCode,
            subject,
            goodsParams,
            noDiscount,
            money,
            thirdOrder,
            goodsTag,
            productType,
            showLoading,
            PayModelAddPayCallback(payFailure, orderPayCode, this, scanCode, searchOrder, paySuccess, thirdOrder)
        )
    }

    override fun checkXddOrderStatus(
        xddOrder: String,
        showLoading: Boolean,
        searchOrder: ((String, String) -> Unit)?,
        paySuccess: ((Any?) -> Unit)?,
        payFailure: ((Any?) -> Unit)?
    ) {
        myHttpClientImpl.checkPayStatus(xddOrder, showLoading, object : HttpCallback<String> {
            override fun onSuccess(result: String) {
                try {
                    // A malformed body makes fromJson throw. A null parse result fails at the
                    // cast. The catch below turns either case into a 4002 failure JSON.
                    val dto = Gson().fromJson(result, CheckPayOrderDto::class.java) as CheckPayOrderDto
                    // 用第三方渠道交易号作为订单号
                    val data = dto.data
                    if (data != null)
                        // The rewrite happens before any branch, so paySuccess and payFailure both
                        // see the changed sn, while searchOrder gets the raw result.
                        data.sn = data.third_channel_trade_no

                    if (TextUtils.isEmpty(dto.code))
                        payFailure?.invoke(Gson().toJson(dto))
                    else {
                        // Code "0" is success. "1013" passes the order number and the unmodified
                        // body to searchOrder, so {"code":"1013"} for order A calls searchOrder(A,
                        // body). Any other code is a failure.
                        when (dto.code) {
                            "0" -> paySuccess?.invoke(Gson().toJson(dto))
                            "1013" -> searchOrder?.invoke(xddOrder, result)
                            else -> payFailure?.invoke(Gson().toJson(dto))
                        }
                    }
                } catch (e: Exception) {
                    payFailure?.invoke("{\"code\":\"4002\",\"msg\":\"支付异常,服务器数据异常: $e\"}")
                }
            }

            override fun onFailure(result: Any?) {
                payFailure?.invoke(result)
            }
        })
    }

    override fun checkThirdOrderStatus(
        thirdOrder: String,
        showLoading: Boolean,
        paySuccess: ((Any?) -> Unit)?,
        payFailure: ((Any?) -> Unit)?
    ) {
        myHttpClientImpl.checkThirdStatus(thirdOrder, showLoading, object : HttpCallback<String> {
            override fun onSuccess(result: String) {
                try {
                    val dto = Gson().fromJson(result, CheckPayOrderDto::class.java) as CheckPayOrderDto

                    // Same parsing as the order-number check, without the sn rewrite or the
                    // searchOrder branch, so any code but "0" fails.
                    if (TextUtils.isEmpty(dto.code))
                        payFailure?.invoke(Gson().toJson(dto))
                    else {
                        when (dto.code) {
                            "0" -> paySuccess?.invoke(Gson().toJson(dto))
                            else -> payFailure?.invoke(Gson().toJson(dto))
                        }
                    }
                } catch (e: Exception) {
                    payFailure?.invoke("{\"code\":\"4002\",\"msg\":\"支付异常,服务器数据异常: $e\"}")
                }
            }

            override fun onFailure(result: Any?) {
                payFailure?.invoke(result)
            }
        })
    }

    /**
     * Handler() binds to the looper of the thread that creates the model, and the delayed retry in
     * PayModelAddPayCallback runs there.
     */
    internal val handler = Handler()

    internal fun setContext(context: Activity): PayModel {
        myHttpClientImpl.setContext(context)
        return this
    }
}
