/*
 * Adds a recheck quantity to a sort order detail for a multi-type list adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class RecheckOrderDetail : SortOrderDetail(), MultiItemEntity,Cloneable  {
    /**
     * Every instance reports the same view type, 1.
     */
    override fun getItemType(): Int = 1
    /**
     * 复核量
     */
    var RcQty = ""

    override fun clone(): RecheckOrderDetail {
        return super<SortOrderDetail>.clone() as RecheckOrderDetail
    }
}
