/*
 * Handles the reply to placing an order. A parsed AddPayOrderDto decides whether to report
 * success, report failure, or hand on the pay code and poll the order's status through PayModel.
 * When the request itself fails, it waits one second on the model's handler and then looks the
 * order up by the third-party order number.
 */
package com.jalsafen.pay.model

import android.text.TextUtils

import com.google.gson.Gson
import com.jalsafen.pay.dtos.AddPayOrderDto
import com.jalsafen.pay.network.HttpCallback

import logging.AppLog

internal class PayModelAddPayCallback(
    private val payFailure: ((Any?) -> Unit)?,
    private val orderPayCode: ((String?) -> Unit)?,
    private val model: PayModel,
    private val scanCode: String,
    private val searchOrder: ((String, String) -> Unit)?,
    private val paySuccess: ((Any?) -> Unit)?,
    private val thirdOrder: String
) : HttpCallback<String> {

    private companion object {
        private fun checkThirdOrderLater(
            model: PayModel,
            thirdOrder: String,
            scanCode: String,
            paySuccess: ((Any?) -> Unit)?,
            payFailure: ((Any?) -> Unit)?
        ) {
            // Loading is shown for the follow-up query only when a scan code was given, so an
            // empty scanCode passes false.
            model.checkThirdOrderStatus(thirdOrder, !TextUtils.isEmpty(scanCode), { paySuccess?.invoke(it) }, { payFailure?.invoke(it) })
        }
    }

    override fun onSuccess(result: String) {
        try {
            val dto = Gson().fromJson(result, AddPayOrderDto::class.java) as AddPayOrderDto
            if (TextUtils.isEmpty(dto.code))
                payFailure?.invoke(Gson().toJson(dto))
            else {
                // "0" and "10000" pass order_data to orderPayCode and then check the status by
                // order_no. "1000" is reported as success at once.
                when (dto.code) {
                    "0", "10000" -> {
                        orderPayCode?.invoke(dto.order_data)
                        model.checkXddOrderStatus(dto.order_no, !TextUtils.isEmpty(scanCode), searchOrder, paySuccess, payFailure)
                    }
                    "1000" -> paySuccess?.invoke(Gson().toJson(dto))
                    else -> payFailure?.invoke(Gson().toJson(dto))
                }
            }
        } catch (e: Exception) {
            payFailure?.invoke("{\"code\":\"4002\",\"msg\":\"支付异常,服务器数据异常: $e\"}")
        }
    }

    override fun onFailure(result: Any?) {
        AppLog.log("add2  failure: $result")
        // 下单失败后延时1秒按第三方订单号查询
        model.handler.postDelayed({ checkThirdOrderLater(model, thirdOrder, scanCode, paySuccess, payFailure) }, 1000)
    }
}
