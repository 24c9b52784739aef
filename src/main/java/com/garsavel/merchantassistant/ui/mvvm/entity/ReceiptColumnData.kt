/*
 * Groups three lists of print-column beans under the keys DATA_1 to DATA_3.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean

data class ReceiptColumnData(
    val DATA_1: List<ItemPrintColumnBean>,
    val DATA_2: List<ItemPrintColumnBean>,
    val DATA_3: List<ItemPrintColumnBean>,
)
