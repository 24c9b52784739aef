/*
 * Pairs one status with a list of ItemInfos; custId and branchNo default to AppHelper values, read
 * on each construction.
 */
package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper

data class BatchUpdateItemInfosReq(
    val custId: String = AppHelper.getCustId(),
    val branchNo: String = AppHelper.getShopCode(),
    val status: String,
    val itemInfos: List<ItemInfos>
)
