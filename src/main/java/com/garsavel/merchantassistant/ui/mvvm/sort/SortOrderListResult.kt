/*
 * Pairs a fetched sort order response with the query that requested it.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder

data class SortOrderListResult(
    val query: SortOrderListQuery,
    val data: BaseData1<SortOrder>
)
