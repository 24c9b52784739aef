/*
 * Builds one line for each stock entry whose ret is "0", naming the good at the same index in
 * goodItems together with the entry's msg. The lines are joined with newlines and passed to call;
 * an empty string means no entry failed.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener

class StockQuantityCheckListener(
    private val call: (failedItemsTips: String) -> Unit, private val model: SalePromoteViewModel
) : OnSuccessListener<List<DetailBean>> {

    override fun onNext(response: List<DetailBean>) {
        // Relies on response being in the same order as goodItems and no longer than it.
        val failedItems = response.asSequence().withIndex().filter { (_, stock) -> stock.ret == "0" }
            .map { (index, stock) -> "【${model.goodItems[index].itemName}】 ${stock.msg}" }
            .joinToString("\n") { s -> s }
        call.invoke(failedItems)
    }
}
