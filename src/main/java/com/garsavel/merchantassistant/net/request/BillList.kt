/*
 * Holds two lists: DATA_1 of DATA1 entries and DATA_2 of BillListItem entries.
 */
package com.garsavel.merchantassistant.net.request

data class BillList(
    val DATA_1: List<DATA1>,
    val DATA_2: List<BillListItem>
)
