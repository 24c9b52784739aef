/*
 * Header row of an expandable list whose children are SortOrderDetail entries, reporting item type
 * 0 and level 0 to the multi-type adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail

data class ItemHeader(val title: String?) : AbstractExpandableItem<SortOrderDetail>(), MultiItemEntity {

    override fun getItemType(): Int = 0

    override fun getLevel(): Int = 0
}
