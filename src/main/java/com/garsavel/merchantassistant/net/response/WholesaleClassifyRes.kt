/*
 * Holds one wholesale category from a network response as a node of an expandable, multi-type list
 * in the BaseRecyclerViewAdapterHelper library. Its item type is its level, so whether subList is
 * present decides which view the adapter uses.
 */
package com.garsavel.merchantassistant.net.response

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class WholesaleClassifyRes(
    val branchNo: String? = null,
    val createDate: String? = null,
    val custId: Int? = null,
    val erpCategoryNo: String? = null,
    var id: String,
    val memo: String? = null,
    var name: String,
    val pid: String = "0",
    val updateDate: String? = null,
    val sort: Int? = null,
    var subList: List<WholesaleClassifyRes>? = null
) : AbstractExpandableItem<WholesaleClassifyRes>(), MultiItemEntity, Serializable {
    override fun getItemType(): Int {
        return  level
    }

    /**
     * A non-null subList, even an empty one, gives level 1, and a null subList gives level 2.
     */
    override fun getLevel(): Int {
        return if (subList != null)  //一级
            1
        else    //二级
            2
    }
}
