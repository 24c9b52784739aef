package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import calc.NumberUtils
import collection.CollectionUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.ItemListBean
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import io.reactivex.Observable

class FreshPurchaseOrderFragmentViewModel(private val api: Api) : BaseViewModel() {

    /**
     * With double units open the text reads "<stockPcs><doubleUnitNo>，<stockQty><stockUnitNo>".
     * Otherwise only the quantity part is shown.
     */
    fun getStockInfo(itemListBean: ItemListBean): String {
        val stockInfo = StringBuilder()
        if (itemListBean.openDoubleUnit()) {
            stockInfo.append(round3Zero(itemListBean.stockPcs))
                .append(itemListBean.doubleUnitNo)
                .append("，")
        }
        stockInfo.append(round3Zero(itemListBean.stockQty)).append(itemListBean.stockUnitNo)
        return stockInfo.toString()
    }

    /**
     * Same layout as getStockInfo, built from yPurchasePcs and yPurchaseQty. The quantity part
     * always uses stockUnitNo.
     */
    fun getYPurchaseInfo(itemListBean: ItemListBean): String {
        val yPurchasePcs = StringBuilder()
        if (itemListBean.openDoubleUnit()) {
            yPurchasePcs.append(round3Zero(itemListBean.yPurchasePcs))
                .append(itemListBean.doubleUnitNo)
                .append("，")
        }
        yPurchasePcs.append(round3Zero(itemListBean.yPurchaseQty))
            .append(itemListBean.stockUnitNo)
        return yPurchasePcs.toString()
    }

    /**
     * Rows in mData are changed in place, including rows later filtered out, so the caller's list
     * keeps the new prStatus, nulls and waveNo.
     */
    fun insertFreashPrBillPrDetail(
        prStatus: String,
        sheetNo: String?,
        waveNo: String?,
        itemListBean: ItemListBean? = null,
        mData: List<InsertFreashPrBillPrDetailReq.PrDetailBean>
    ): Observable<Any> {
        val req = InsertFreashPrBillPrDetailReq()
        // The bare row gets no prStatus or waveNo. Its itemId is null when itemListBean is absent.
        if (ErpVersionType.isYuShang() && mData.isEmpty()) {
            // Without detail rows, submit a single bare row for the item
            val detailBean = InsertFreashPrBillPrDetailReq.PrDetailBean()
            detailBean.sheetNo = sheetNo
            detailBean.itemId = itemListBean?.itemId
            val asList = CollectionUtils.asList(detailBean)
            req.detailList = asList
        } else {
            mData.forEach {
                it.prStatus = prStatus
                // Blanks become null before the check below, so a blank pcs or totalNetQty skips
                // the recalculation.
                it.weightQty = if (NumberUtils.notBlank(it.weightQty)) it.weightQty else null
                it.tareQty = if (NumberUtils.notBlank(it.tareQty)) it.tareQty else null
                it.pcs = if (NumberUtils.notBlank(it.pcs)) it.pcs else null
                it.acturalPrice = if (NumberUtils.notBlank(it.acturalPrice)) it.acturalPrice else null
                it.subAmt = if (NumberUtils.notBlank(it.subAmt)) it.subAmt else null
                it.totalNetQty = if (NumberUtils.notBlank(it.totalNetQty)) it.totalNetQty else null
                it.netQty = if (NumberUtils.notBlank(it.netQty)) it.netQty else null

                // netQty is overwritten by totalNetQty / pcs, replacing any typed value. For
                // example, 10 over 4 pieces gives 2.5.
                if (NumberUtils.notBlank(it.pcs) && NumberUtils.parseDouble(it.pcs) != 0.0
                    && NumberUtils.notBlank(it.totalNetQty) && NumberUtils.parseDouble(it.totalNetQty) != 0.0
                ) {
                    it.netQty = round3Zero(
                        NumberUtils.divideSafe(
                            NumberUtils.parseDouble(it.totalNetQty),
                            NumberUtils.parseDouble(it.pcs)
                        )
                    )
                }
                it.waveNo = waveNo
            }
            // Only rows with dataItemType 0 are sent. If none match, the request goes out with an
            // empty detailList.
            req.detailList = mData.filter {
                0 == it.dataItemType
            }
        }

        return api.insertFreashPrBillPrDetail(
            req
        )
    }
}
