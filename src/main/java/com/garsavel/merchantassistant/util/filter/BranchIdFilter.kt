/*
 * Accepts a BranchInfo whose branchId up to the first "_" equals the given ID. For example "12_3"
 * matches "12". Null input or an empty ID never matches.
 */
package com.garsavel.merchantassistant.util.filter

import com.garsavel.merchantassistant.db.bean.BranchInfo
import java.io.Serializable

/*
* 分店过滤器
* 分店 ID 中 "_" 之前的部分与给定 ID 相同
* */
class BranchIdFilter(private val branchId: String) : Filter<BranchInfo>, Serializable {
    override fun filter(branchInfo: BranchInfo?): Boolean =
        branchInfo != null && branchId.isNotEmpty() && branchId == branchInfo.branchId.split("_")[0]
}
