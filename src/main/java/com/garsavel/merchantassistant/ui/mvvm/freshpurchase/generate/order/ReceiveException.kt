/*
 * Implements ExceptionModel for receiving anomalies, holding the flagged goods and fixed texts
 * describing received and ordered quantities differing by over 10%.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean

/**
 * 收货异常
 */
class ReceiveException(override val goodsBeanList: List<GoodsBean>): ExceptionModel {
    override val introduce: String = "收货与订货数量差异超过10%"
    override val name: String = "收货异常"
}
