/*
 * Response wrapper; DATA_1 here is a non-null list of StockBean rows.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.response.StockBean

data class StockQueryResp(
        val DATA_1: List<StockBean>
)
