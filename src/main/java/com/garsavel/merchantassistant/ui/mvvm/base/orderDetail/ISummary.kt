/*
 * Generic over item type T, so each list kind supplies its own conversion.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

//返回要参与汇总计算的数量
interface ISummary<T> {
    fun convertSubQty(item: T): Double
}
