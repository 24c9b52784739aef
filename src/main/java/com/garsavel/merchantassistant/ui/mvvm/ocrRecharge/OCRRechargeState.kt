/*
 * Immutable snapshot that the recharge screen renders: the product list and the current balance.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge

import com.garsavel.merchantassistant.net.business.bean.ProductMessageItem

data class OCRRechargeState(
    // 产品列表
    val list: List<ProductMessageItem> = ArrayList(),
    // 当前余额
    val currentMoney: Double = 0.0
)
