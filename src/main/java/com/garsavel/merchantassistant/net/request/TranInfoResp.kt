/*
 * Response wrapper whose nullable DATA_1 list carries the DetailBean rows.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.response.DetailBean

data class TranInfoResp(
        val DATA_1: List<DetailBean>?
)
