/*
 * Carries a SheetNo plus optional item, class, brand, balance and display settings, and is
 * Serializable so the whole bean can be passed along.
 */
package com.garsavel.merchantassistant.net.inventory

import io.reactivex.exceptions.UserSession
import java.io.Serializable

data class GetInventoryDiscrepancyBean(
    var SheetNo: String,
    var ItemIds: String? = null,
    var ItemClss: String? = null,
    var ItemBrands: String? = null,
    var BalanceQty: String? = null,  // 实际账存
    var BalanceQtys: String? = null,
    var BalanceAmt: String? = null, // 实际金额
    var BalanceAmts: String? = null,
    var ShowNotInput: Int? = 0,     // 显示盘点批次未录入的商品
    var ShowDiff: Int? = 0,         // 显示有盘点差异的商品
    var OperId: String? = UserSession.getOperId()
) : Serializable
