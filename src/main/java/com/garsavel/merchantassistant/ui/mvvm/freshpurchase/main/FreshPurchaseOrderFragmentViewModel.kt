/*
 * Formats an item's stock and planned-purchase figures as display text and builds the request that
 * submits purchase detail rows. Both formatters follow one layout: an optional piece count in the
 * double unit and a full-width comma, then the quantity in the stock unit.
 * insertFreashPrBillPrDetail changes the passed row objects in place before choosing which ones to
 * send, so the caller's rows keep those changes after the call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.ItemListBean
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import io.reactivex.Observable

class FreshPurchaseOrderFragmentViewModel(private val api: Api) : BaseViewModel() {

    /**
     * Pieces and the double unit come first only when openDoubleUnit() is true; otherwise the
     * result is just the stock quantity followed by stockUnitNo.
     */
    fun getStockInfo(itemListBean: ItemListBean): String {
        val stockInfo = StringBuilder()
        if (itemListBean.openDoubleUnit()) {
            stockInfo.append(itemListBean.stockPcs.round3Zero())
                .append(itemListBean.doubleUnitNo)
                .append("，")
        }
        stockInfo.append(itemListBean.stockQty.round3Zero()).append(itemListBean.stockUnitNo)
        return stockInfo.toString()
    }

    /**
     * Same layout as getStockInfo, but using yPurchasePcs and yPurchaseQty; the quantity is still
     * labelled with stockUnitNo.
     */
    fun getYPurchaseInfo(itemListBean: ItemListBean): String {
        val yPurchasePcs = StringBuilder()
        if (itemListBean.openDoubleUnit()) {
            yPurchasePcs.append(itemListBean.yPurchasePcs.round3Zero())
                .append(itemListBean.doubleUnitNo)
                .append("，")
        }
        yPurchasePcs.append(itemListBean.yPurchaseQty.round3Zero())
            .append(itemListBean.stockUnitNo)
        return yPurchasePcs.toString()
    }

    fun insertFreashPrBillPrDetail(
        prStatus: String,
        sheetNo: String?,
        waveNo: String?,
        itemListBean: ItemListBean? = null,
        mData: List<InsertFreashPrBillPrDetailReq.PrDetailBean>
    ): Observable<Any> {
        val req = InsertFreashPrBillPrDetailReq()
        // In this branch prStatus and waveNo are not applied, and itemId is null when itemListBean
        // keeps its null default.
        if (ErpVersionType.isYuShang() && mData.isEmpty()) {
            // Without detail rows, submit a single bare row for the item
            val detailBean = InsertFreashPrBillPrDetailReq.PrDetailBean()
            detailBean.SheetNo = sheetNo
            detailBean.itemId = itemListBean?.itemId
            val asList = mutableListOf(detailBean)
            req.DetailList = asList
        } else {
            mData.forEach {
                it.PrStatus = prStatus
                // Blank strings become null, so these fields are sent as absent rather than empty.
                it.WeightQty = if (CommonUtils.isNotBlank(it.WeightQty)) it.WeightQty else null
                it.TareQty = if (CommonUtils.isNotBlank(it.TareQty)) it.TareQty else null
                it.Pcs = if (CommonUtils.isNotBlank(it.Pcs)) it.Pcs else null
                it.ActuralPrice = if (CommonUtils.isNotBlank(it.ActuralPrice)) it.ActuralPrice else null
                it.SubAmt = if (CommonUtils.isNotBlank(it.SubAmt)) it.SubAmt else null
                it.TotalNetQty = if (CommonUtils.isNotBlank(it.TotalNetQty)) it.TotalNetQty else null
                it.NetQty = if (CommonUtils.isNotBlank(it.NetQty)) it.NetQty else null

                // NetQty is derived per piece only when both values are non-blank and non-zero,
                // which keeps the division away from zero pieces; for example, TotalNetQty "12"
                // and Pcs "4" give 3 before rounding. Otherwise NetQty keeps the cleaned value
                // from the line above.
                if (CommonUtils.isNotBlank(it.Pcs) && CommonUtils.parseDoubleSafe(it.Pcs) != 0.0
                    && CommonUtils.isNotBlank(it.TotalNetQty) && CommonUtils.parseDoubleSafe(it.TotalNetQty) != 0.0
                ) {
                    it.NetQty = CommonUtils.divideSafe(
                        CommonUtils.parseDoubleSafe(it.TotalNetQty),
                        CommonUtils.parseDoubleSafe(it.Pcs)
                    ).round3Zero()
                }
                it.WaveNo = waveNo
            }
            // Every row was changed above, but only rows with dataItemType 0 are sent; an empty
            // result is still passed to the api.
            req.DetailList = mData.filter {
                0 == it.dataItemType
            }
        }

        return api.insertFreashPrBillPrDetail(
            req
        )
    }
}
