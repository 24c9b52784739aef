/*
 * Paged query request that defaults to page 1 with 10 rows; params has no default, so callers must
 * supply it.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class VipQueryReq(
    val page: Int = 1,
    val rows: Int = 10,
    val params: VipQueryParams
)
