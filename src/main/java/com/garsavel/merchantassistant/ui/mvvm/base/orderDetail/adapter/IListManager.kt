/*
 * Contract for a manager that owns a detail list, merges and removes rows, and keeps an adapter
 * and the totals in step with it.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter

import com.garsavel.merchantassistant.base.adapter.DetailAdapter

interface IListManager<T> {
    
    fun addItem(item: T?)
    
    fun addItemList(list: List<T>?)
    
    /**
     * Receives row count, total quantity and total amount as formatted strings after each change.
     */
    fun summary(term: String, piece: String, money: String)
    
    //当数据修改完成后，单个item重新合并，当合并成一个后，被合并的item被删除
    fun changeItem(position: Int)
    
    fun isMerge(source: T, target: T): Boolean
    
    fun doMerge(source: T, target: T)
    
    fun listChanged(type: ChangeType, target: T?)
    
    /**
     * In AbsListManager, returning true stops an add before this item and any following items are
     * added.
     */
    fun strategy(item: T): Boolean
    
    fun getTotalAmt(): Double
    
    fun getSubQty(item: T): Double
    
    fun getAdapter(): DetailAdapter<T, *>
    
    fun setAdapter(adapter: DetailAdapter<T, *>)
    
    fun getList(): List<T>
    
    fun notifyDataChange()
    
    fun setList(list: List<T>?)
    
    fun removeIndex(index: Int)
    
    fun removeItem(item: T?)
    
    fun removeItemList(itemList: List<T?>?)
    
    //删除所有
    fun removeAll()
    
    fun notifyItemChanged(position: Int)
}
