/*
 * Pairs a purchase sheet list with branch rows; only the first sheet is exposed.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseSheet

/**
 * 生鲜采购单中门店信息列表
 * */
data class GetFreashPrBilPsorderResponse1(
    private val DATA_1: List<PurchaseSheet>?,
    val DATA_2: List<GetFreashPrBilPsorderResponse1DATA2>?
) {
    /**
     * Null when the list is null or empty.
     */
    fun realSheet(): PurchaseSheet? = DATA_1?.firstOrNull()
}
