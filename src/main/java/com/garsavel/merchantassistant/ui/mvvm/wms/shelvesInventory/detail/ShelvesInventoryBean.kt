/*
 * Builds a new DetailBean from a detail row by copying fields across, parsing unitFactor from text
 * and putting qty into acturalQty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

import app.util.CommonUtils
import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * The this@toDetailBean label is needed because inside apply, unqualified names refer to the
 * DetailBean's own members.
 */
fun ShelvesInventoryDetailItem.toDetailBean(): DetailBean = DetailBean().apply {
    itemId = this@toDetailBean.itemId
    itemSubno = this@toDetailBean.itemSubno
    itemName = this@toDetailBean.itemName
    itemSize = this@toDetailBean.itemSize
    unitFactor = CommonUtils.parseDoubleSafe(this@toDetailBean.unitFactor)
    retailPrice = this@toDetailBean.retailPrice
    unitNo = this@toDetailBean.unitNo
    acturalQty = this@toDetailBean.qty
    locationCode = this@toDetailBean.locationCode
    memo = this@toDetailBean.memo
    freshFlag = this@toDetailBean.freshFlag
    resItem = this@toDetailBean.resItem
    productDate = this@toDetailBean.productDate
    checkDate = this@toDetailBean.checkDate
}
