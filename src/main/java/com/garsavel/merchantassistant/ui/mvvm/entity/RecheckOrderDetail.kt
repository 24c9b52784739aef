package com.garsavel.merchantassistant.ui.mvvm.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class RecheckOrderDetail : SortOrderDetail(), MultiItemEntity,Cloneable  {
    /**
     * Every instance reports item type 1 to the multi-item adapter.
     */
    override val itemType: Int
        get() = 1
    /**
     * 复核量
     */
    var RcQty = ""

    override fun clone(): RecheckOrderDetail {
        return super.clone() as RecheckOrderDetail
    }
}
