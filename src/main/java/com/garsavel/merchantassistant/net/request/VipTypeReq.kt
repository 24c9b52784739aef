package com.garsavel.merchantassistant.net.request

import ua.b_2

/**
 * rowVersion is the only field and has no default, so every request must carry one.
 */
data class VipTypeReq (
    @b_2("RowVersion")
    val rowVersion: String
)
