/*
 * Pairs order info lists with item lists; either may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class SortDeliveryOrderDetail(

    val DATA_1: List<SortOrderInfo>?,
    val DATA_2: List<SortOrderItem>?
)
