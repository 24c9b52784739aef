/*
 * Response parsed by Gson that carries detail rows, supplier prices and request records. Each list
 * is read from its named key or from a DATA_n alternate, and any of them may be null.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq
import com.google.gson.annotations.SerializedName

data class GetFreashPrBillPrDetailResponse(
    @SerializedName(value = "DetailList", alternate = ["DATA_1"])
    val DetailList: List<InsertFreashPrBillPrDetailReq.PrDetailBean>?,

    @SerializedName(value = "SupList", alternate = ["DATA_2"])
    val SupList: List<SupPrice>?,

    @SerializedName(value = "RequestList", alternate = ["DATA_3"])
    val RequestList: List<GetFreashRequestResponse>?
)
