/*
 * Implements ExceptionModel for negative-stock outbound: it holds the flagged goods and fixed
 * texts saying stock plus received quantity is below delivery quantity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean

/**
 * 负库存出库
 */
class NegativeInventoryException(override val goodsBeanList: List<GoodsBean>): ExceptionModel {
    override val introduce: String = "库存+收货数量小于配送数量"
    override val name: String = "负库存出库"
}
