/*
 * Gets the assistant quantity for an item and unit from WMSGoodsQtyHelper, using the inventory
 * quantity string. It then stores the result in the given holder through shelfItemSetAssistantQty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import androidx.compose.runtime.b1_2

import app.util.CommonUtils

import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper

import kotlin.collections.r_2

internal suspend fun loadShelfItemAssistantQty(
    itemId: String,
    itemSubno: String,
    inventoryQty: String,
    unitNo: String,
    assistantQty: b1_2<Any?>,
) {
    // The inventory quantity arrives as text and is parsed with parseDoubleSafe before the helper
    // uses it.
    val qty =
        WMSGoodsQtyHelper.getItemSubQty(itemId, itemSubno, CommonUtils.parseDoubleSafe(inventoryQty), unitNo)
    shelfItemSetAssistantQty(assistantQty, r_2.F0(qty))
}
