/*
 * Item-deletion request; custId and branchNo default to AppHelper values read at construction.
 */
package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper

data class DelCategoryItemsReq(
    val custId: String = AppHelper.getCustId(),
    val branchNo: String = AppHelper.getShopCode(),
    val itemIds: List<String>,
)
