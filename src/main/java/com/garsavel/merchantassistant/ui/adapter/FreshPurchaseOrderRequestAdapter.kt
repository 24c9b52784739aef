/*
 * Turns each request record into one HTML line: the piece count with its pack unit in bold, then 共
 * and the total with its stock unit in bold. Taps on iv_add_item are routed to the adapter's child
 * click listener.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.GetFreashRequestResponse
import com.garsavel.merchantassistant.util.PriceNumberHelper

class FreshPurchaseOrderRequestAdapter :
    BaseQuickAdapter<GetFreashRequestResponse, BaseViewHolder>(R.layout.adp_fresh_request_detail) {

    override fun convert(helper: BaseViewHolder, item: GetFreashRequestResponse?) {
        val psSpec = item?.PsSpec ?: ""
        val psSpecDisplay = PriceNumberHelper.displayQty(psSpec)
        val unitNo = item?.StockUnitNo ?: ""
        val grade = item?.GoodsGrade ?: ""
        // This spec prefix (1*, spec and stock unit, then grade) is put in front only when
        // PsSpecNo is non-null. A null item leaves every field as an empty string.
        val requestDetail = "1*$psSpecDisplay${unitNo},$grade"
        val pcs = item?.Pcs ?: ""
        val pcsDisplay = PriceNumberHelper.displayQty(pcs)
        val psUnitNo = item?.PsUnitNo ?: ""
        val requestQty = item?.RequestQty ?: ""
        val requestQtyDisplay = PriceNumberHelper.displayQty(requestQty)
        val stockUnitNo = item?.StockUnitNo ?: ""
        var detail = "<b>$pcsDisplay$psUnitNo</b>,共<b>$requestQtyDisplay$stockUnitNo</b>"
        if (item?.PsSpecNo != null) {
            detail = "$requestDetail  $detail"
        }
        helper.setText(
            R.id.tv_fresh_request_detail, Html.fromHtml(detail)
        )
            .addOnClickListener(R.id.iv_add_item)
    }
}
