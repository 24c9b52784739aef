/*
 * Kinds of list edit that AbsListManager passes to listChanged with the affected item.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter

sealed class ChangeType {
    object ItemList : ChangeType() //直接替换了整个列表
    object ItemInserted : ChangeType() //插入一项
    object ItemChanged : ChangeType() //改变了某一项
    object ItemRemoved : ChangeType() //删除了某一项
}
