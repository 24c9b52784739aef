/*
 * Implements ExceptionModel for purchase-price anomalies, holding the flagged goods and fixed
 * texts describing a price rise above 10%.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean

/**
 * 进价异常
 */
class PurchasePriceException(override val goodsBeanList: List<GoodsBean>): ExceptionModel {
    override val introduce: String = "价格涨幅超过10%"
    override val name: String = "进价异常"
}
