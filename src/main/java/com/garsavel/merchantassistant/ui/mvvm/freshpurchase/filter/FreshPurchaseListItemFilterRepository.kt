/*
 * Wraps FreshPurchaseService calls in a CommonRequest named by an operation string, then maps each
 * response onto a sealed result. Any failed response becomes an Error whose text comes from
 * getMessage. A successful class-list response is reshaped into an ordered list: first one
 * ungrouped entry, then every GatherType "1" entry, then the level-one GatherType "0" roots, each
 * carrying its descendants in items.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter

import android.text.TextUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.GetFreshPrBillPurchaseBillClsRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsItem
import com.garsavel.merchantassistant.net.response.convert
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import javax.inject.Inject

class FreshPurchaseListItemFilterRepository @Inject constructor(

) {
    private val api = FreshPurchaseService.create()

    suspend fun deleteCollect(waveNo: String): FreshPurchaseDeleteResult {

        val request =
            CommonRequest("ma_pr_sheet_delete", DeleteCollectRequest(waveNo, io.reactivex.exceptions.UserSession.getOperId()))
        val response = api.deleteCollectFlow(request.realUrl(), request)
        // Any success yields Success(true), so callers see a false flag only if it is built
        // elsewhere.
        return if (ApiResultUtils.isSucceeded(response)) {
            FreshPurchaseDeleteResult.Success(true)
        } else {
            FreshPurchaseDeleteResult.Error(getMessage(response))
        }
    }

    suspend fun getFreshPrBillPurchaseBillCls(
        sheetNo: String,
        waveNo: String
    ): FreshPurchaseResult {
        val request = CommonRequest(
            "ma_pr_get_freashPrBill_PurchaseBill_ClsListNew", GetFreshPrBillPurchaseBillClsRequest(
                sheetNo, waveNo, io.reactivex.exceptions.UserSession.getOperId()
            )
        )
        val response = api.getFreshPrBillPurchaseBillClsAndGroup(request, request.realUrl())
        if (ApiResultUtils.isSucceeded(response)) {
            val data = response.data as BaseData1<FreshPurchaseClsItem>
            // A success response must carry a non-null list, or the !! throws.
            val orgClsList = data.list!!.toMutableList()
            val convertList = mutableListOf<FreshPurchaseClsConvertItem>()
            // Only the first GatherType "0" entry with an empty ItemClsNo is kept here.
            orgClsList.find { it.GatherType == "0" && TextUtils.isEmpty(it.ItemClsNo) }
                ?.apply {
                    convertList.add(this.convert())
                }
            convertList.addAll(data.list!!.toMutableList().filter { it.GatherType == "1" }.map { it.convert() })

            // Conversions here are separate from the root conversions below, so children attached
            // to the roots come from this pool.
            val orgGroupClsList = orgClsList.filter { it.GatherType == "0" }.map { it.convert() }.toMutableList()

            val orgClsRoot = orgClsList.filter { it.GatherType == "0" && it.ItemClsLevel == "1" }
                .map { it.convert() }.toMutableList()

            // Example: C (level "1", "01") and D (parent "01") give C with items [D], and D is not
            // listed at top level.
            orgClsRoot.forEach{
                convert(it, orgGroupClsList)
            }
            convertList.addAll(orgClsRoot)
            return FreshPurchaseResult.ClsList(convertList)
        }
        return FreshPurchaseResult.Error(getMessage(response))
    }


    private fun convert(
        convertItem: FreshPurchaseClsConvertItem,
        orgClsItems: MutableList<FreshPurchaseClsConvertItem>
    ) {
        // Codes are trimmed on both sides before comparing, so "01 " still matches the parent
        // "01". Children are converted before being attached, building the tree depth-first.
        // Leaves keep their items value unchanged.
        val items = orgClsItems.filter { TextUtils.equals( convertItem.ItemClsNo.trim(),  it.ItemClsParentNo.trim()) }.toMutableList()
        if (items.isNotEmpty()){
            items.forEach {
                convert(it, orgClsItems)
            }
            convertItem.items = items
        }
    }

    /**
     * Falls back to the exception_network string when the response is null or its message is null
     * or blank.
     */
    private fun getMessage(it: HttpResult<*>?) =
        it?.message?.takeIf { it.isNotBlank() } ?: MyApplication.getApplication()
            .getString(R.string.exception_network)!!


}
