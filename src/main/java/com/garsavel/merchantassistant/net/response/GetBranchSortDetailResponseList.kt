/*
 * Holds the DATA_1 list of GetBranchAreaDetailResponse branch entries.
 */
package com.garsavel.merchantassistant.net.response

data class GetBranchSortDetailResponseList(
    val DATA_1:List<GetBranchAreaDetailResponse>
)
