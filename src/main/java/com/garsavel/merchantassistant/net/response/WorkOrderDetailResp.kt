/*
 * Gson maps the response key DATA_1 to materials and DATA_2 to products, both as DetailBean lists.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

data class WorkOrderDetailResp(
    @SerializedName("DATA_1")
    val materials: MutableList<DetailBean>,
    @SerializedName("DATA_2")
    val products: MutableList<DetailBean>
)
