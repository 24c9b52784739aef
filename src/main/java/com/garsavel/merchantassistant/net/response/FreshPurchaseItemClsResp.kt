/*
 * Wraps the item class records in a single DATA_1 list field.
 */
package com.garsavel.merchantassistant.net.response

data class FreshPurchaseItemClsResp(
    val DATA_1: List<FreshPurchaseItemCls>
)
