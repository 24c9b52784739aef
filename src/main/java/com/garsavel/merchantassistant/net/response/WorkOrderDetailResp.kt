package com.garsavel.merchantassistant.net.response

import ua.b_2

/**
 * Materials and products share the DetailBean type and differ only in their annotated key.
 */
data class WorkOrderDetailResp(
    @b_2("DATA_1")
    val materials: List<DetailBean>,
    @b_2("DATA_2")
    val products: List<DetailBean>
)
