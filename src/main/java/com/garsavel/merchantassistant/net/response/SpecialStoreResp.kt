/*
 * Groups branch records under one keyed, named entry, such as a price.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.db.bean.BranchInfo

data class SpecialStoreResp(
    val Code: String,//	主键，价格或其他
    val Name: String,//	名称
    val BranchList: List<BranchInfo>//	门店信息
)
