/*
 * Wraps the two collection API calls and a helper for joining class numbers. insertCollect builds
 * the insert request, swapping null text fields for empty strings and adding the current operator
 * id. loadCollectDetail returns the API stream mapped down to its DATA_1 list.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass

import app.util3.BaseModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetFreshPrBillCollectDetailRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillCollectRequest
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectDetailResponseDATA1
import io.reactivex.exceptions.UserSession

class FreshPurchaseItemClassGroupDetailModel(private val api: Api) : BaseModel() {
    fun insertCollect(
        collectNo: String?,
        collectName: String?,
        itemnos: String?,
        memo: String?,
        itemclsnos: String
    ) = api.insertFreashPrBillCollect(
        InsertFreashPrBillCollectRequest(
            collectNo ?: "",
            collectName ?: "",
            itemnos ?: "",
            memo ?: "",
            itemclsnos,
            UserSession.getOperId()
        )
    )

    fun loadCollectDetail(collectNo: String) = api.getFreashPrBillCollectDetail(
        GetFreshPrBillCollectDetailRequest(collectNo)
    ).map {
        it.DATA_1
    }

    /**
     * Each ItemClsNo is followed by a comma, so the trailing comma is kept: "01" and "02" give
     * "01,02,", and an empty list gives an empty string.
     */
    fun convertClassListToString(clsList: List<GetFreshPrBillCollectDetailResponseDATA1>): String {
        var clsnos = ""
        clsList.forEach {
            clsnos += "${it.ItemClsNo},"
        }
        return clsnos
    }
}
