/*
 * Turns the stored weight-unit setting into a display label and sends a per-item tare quantity to
 * the server for the configured delivery-center branch. The tare update reads the branch from app
 * settings and builds a request. It runs the request on an IO thread and ignores the response
 * body. When no branch is set, it sends nothing and shows a toast instead.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.FreshPrBillItemTareQty
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import app.config.AppSettings
import toast.ToastUtils2

class FreshPurchaseUtils {

    fun getWeightUnit(): String {
        val weightUnitKey = AppSettings.getWeightUnitKey()
        // Key "0" gives kg and "1" gives jin. Any other or missing key falls back to an
        // unknown-unit label.
        return when (weightUnitKey) {
            "0" -> "kg"
            "1" -> "斤"
            else -> "未知单位"
        }
    }

    /**
     * 更新皮重
     */
    fun updateFreshPrBillItemTareQty(tareQty: String, itemId: String) {
        val deliveryCenterOption = AppSettings.getFreshPrBillPsBranch()
        if (deliveryCenterOption != null) {
            // The item id is trimmed so stray whitespace does not reach the server. tareQty is
            // sent unchanged.
            val freshPrBillItemTareQty = FreshPrBillItemTareQty.Request(
                deliveryCenterOption.branchNo,
                itemId.trim(),
                tareQty
            )
            val commonRequest = CommonRequest(
                "ma_pr_insert_freashPrBill_ItemTareQty",
                freshPrBillItemTareQty
            )
            FreshPurchaseService.create()
                .insertFreashPrBillItemTareQty(commonRequest, commonRequest.realUrl())
                .compose(RxNetUtils.ioMain())
                .subscribe(
                    ProgressSubscriber(
                        object : AbstractOnNextListener<Any?>() {
                            override fun onNext(response: Any?) {
                            }
                        }
                    )
                )
        } else {
            ToastUtils2.show("未找到配送中心，无法设置皮重")
        }
    }
}
