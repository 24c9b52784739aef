/*
 * Response wrapper whose nullable DATA_1 list carries the MasterBean rows.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.response.MasterBean

data class ShengxianOrderListResp(
        val DATA_1: List<MasterBean>?
)
