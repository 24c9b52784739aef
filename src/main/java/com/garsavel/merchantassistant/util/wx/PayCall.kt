/*
 * Passed to MiniProgramPayUtils.setCallBack, which only ever calls call. Its item argument is null
 * when no order has been stored.
 */
package com.garsavel.merchantassistant.util.wx

import com.garsavel.merchantassistant.net.business.bean.ProductMessageItem
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.entity.MiniProgramPayResult

/**
 * The screen's side of a mini-program recharge: results, the credit to add once an order is paid,
 * and a new poll of the order.
 */
interface PayCall {
    fun call(result: MiniProgramPayResult, item: ProductMessageItem?)

    fun rechargeOCR(item: ProductMessageItem?, orderNo: String)

    fun xddOrderPoll()
}
