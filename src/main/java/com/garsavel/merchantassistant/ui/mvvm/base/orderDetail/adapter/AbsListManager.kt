/*
 * Keeps a list of DetailBean rows in step with a DetailAdapter and an optional RecyclerView, and
 * merges incoming rows into existing ones when a subclass says they match. Each add, change and
 * remove edits mData first and then sends the matching notify call to the adapter. After that it
 * reports a ChangeType through listChanged and recomputes the totals for summary; subclasses
 * supply both. The adapter is handed mData at construction and again in setAdapter, so the
 * positions it is told about are mData indices.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.PriceNumberHelper

abstract class AbsListManager(private var mAdapter: DetailAdapter<DetailBean, *>) : IListManager<DetailBean> {
    private var mData: MutableList<DetailBean> = mutableListOf()
    private var mNestedScrollView: NestedScrollView? = null
    private var mRecyclerView: RecyclerView? = null//列表支持
    
    init {
        mAdapter.setNewData(mData)
    }
    
    /**
     * Counts rows and sums quantity and amount for summary. When a DifferenceDetailAdapter is in
     * only-show-difference mode, rows without a difference code are skipped: three rows where only
     * one has a code, with quantity 5 and amount 10, give term "1" with 5 and 10 formatted.
     */
    private fun updateSummary() {
        var count = 0.0
        var amt = 0.0
        var onlyShowDifference = false
        if (mAdapter is DifferenceDetailAdapter) {
            onlyShowDifference = (mAdapter as DifferenceDetailAdapter).onlyShowDifference
        }
        mData.forEach {
            if (onlyShowDifference) {
                if (with(DifferenceDetailAdapter) { it.hasDifference() }) {
                    count += getSubQty(it)
                    amt += PriceNumberHelper.getAmt2(it.subAmt)
                }
            } else {
                count += getSubQty(it)
                amt += PriceNumberHelper.getAmt2(it.subAmt)
            }
        }
        val termCount = if (onlyShowDifference) {
            mData.count { with(DifferenceDetailAdapter) { it.hasDifference() } }.toString()
        } else {
            mData.size.toString()
        }
        summary(termCount, PriceNumberHelper.displayQty(count), PriceNumberHelper.displayAmt(amt))
    }
    
    override fun addItem(item: DetailBean?) {
        item ?: return
        addItemList(mutableListOf(item))
    }
    
    /**
     * New rows go in at index 0, so the latest appears first, while rows that isMerge matches are
     * folded into the existing row with doMerge and redrawn in place. If strategy returns true for
     * any element, the method returns at once and skips the remaining elements, the scroll and the
     * summary update.
     */
    override fun addItemList(list: List<DetailBean>?) {
        var positionIndex = -1
        if (list != null) {
            for (element in list) {
                if (strategy(element)) {
                    return
                }
                var m = mData.find { source ->
                    isMerge(source, element)
                }
                //匹配到了相同的
                if (m != null) {
                    //合并操作
                    doMerge(m, element)
                    positionIndex = mData.indexOf(m)
                    mAdapter.notifyItemChanged(positionIndex)
                    listChanged(ChangeType.ItemChanged, element)
                } else {
                    positionIndex = 0
                    mData.add(0, element)
                    mAdapter.notifyItemInserted(positionIndex)
                    listChanged(ChangeType.ItemInserted, element)
                }
            }
        }
        // Scrolls to the last inserted or merged position, which stays -1 for a null or empty
        // list.
        mRecyclerView?.scrollToPosition(positionIndex)
        updateSummary()
    }
    
    /**
     * 当数据修改完成后，单个item重新合并，当合并成一个后，被合并的item被删除
     */
    override fun changeItem(position: Int) {
        // Looks for another row that merges with the edited one, and item != source stops a
        // self-match. The partner is folded into item and removed through removeItem, which
        // reports ItemRemoved before ItemChanged is reported below.
        val item = mData[position]
        var m = mData.find { source ->
            item != source && isMerge(source, item)
        }
        if (m != null) {
            //合并操作
            doMerge(item, m)
            mAdapter.notifyItemChanged(mData.indexOf(item))
            mAdapter.setSelected(item)
            removeItem(m)
        } else {
            mAdapter.notifyItemChanged(position)
            mAdapter.setSelected(mData[position])
        }
        listChanged(ChangeType.ItemChanged, item)
        updateSummary()
    }
    
    /**
     * These defaults keep every row separate and accept every add; subclasses override them to
     * enable merging or to stop an add.
     */
    override fun isMerge(source: DetailBean, detailBean: DetailBean) = false
    
    override fun doMerge(source: DetailBean, target: DetailBean) {}
    
    override fun strategy(item: DetailBean): Boolean {
        return false
    }
    
    override fun getTotalAmt(): Double {
        var totalAmount = 0.0
        mData.forEach {
            totalAmount += PriceNumberHelper.getAmt2(it.subAmt)
        }
        return totalAmount
    }
    
    override fun getSubQty(item: DetailBean): Double = PriceNumberHelper.getQty2(item.acturalQty)
    
    /**
     * Scrolls the NestedScrollView so the row sits at the top, assuming every row is as tall as
     * the first child: with 120 px rows and position 3 the target is y = 360, and x returns to 0.
     * Posting waits for layout, and nothing happens without both views or before any child exists.
     */
    private fun nestSmoothScrollTo(position: Int) {
        //第一个child高度
        mNestedScrollView?.let { nsv ->
            getRecyclerView()?.let { v ->
                v.post {
                    if (v.childCount == 0) {
                        return@post
                    }
                    val firstChild = v.getChildAt(0)
                    val scrollX = 0
                    //代表元素高度
                    val height = firstChild.height * position
                    val scrollY = height
                    val currentX = nsv.scrollX
                    val currentY = nsv.scrollY
                    nsv.smoothScrollBy(
                        scrollX - currentX,
                        scrollY - currentY
                    )
                }
            }
        }
    }
    
    override fun getAdapter() = mAdapter
    
    /**
     * The new adapter receives mData before it replaces the old one, and it is attached to the
     * RecyclerView if one is set.
     */
    override fun setAdapter(adapter: DetailAdapter<DetailBean, *>) {
        adapter.setNewData(mData)
        mAdapter = adapter
        mRecyclerView?.adapter = mAdapter
    }
    
    override fun getList() = mData
    
    override fun notifyDataChange() {
        updateSummary()
        mAdapter.notifyDataSetChanged()
    }
    
    override fun setList(list: List<DetailBean>?) {
        list ?: return
        mData.clear()
        mData.addAll(list)
        mAdapter.setNewData(mData)
        updateSummary()
        listChanged(ChangeType.ItemList, null)
    }
    
    override fun removeIndex(index: Int) {
        val bean = mData.removeAt(index)
        mAdapter.notifyItemRemoved(index)
        updateSummary()
        listChanged(ChangeType.ItemRemoved, bean)
    }
    
    override fun removeItem(item: DetailBean?) {
        if (item != null) {
            val index = mData.indexOf(item)
            if (index >= 0) {
                removeIndex(index)
            }
        }
    }
    
    /**
     * The index is looked up again for each entry, so earlier removals that shift the list do not
     * misplace later ones; unknown or null entries are skipped.
     */
    override fun removeItemList(itemList: List<DetailBean?>?) {
        itemList?.forEach {
            val index = mData.indexOf(it)
            if (index != -1) {
                removeIndex(index)
            }
        }
    }
    
    //删除所有
    override fun removeAll() {
        // Reports no ChangeType, unlike the other removals.
        mData.clear()
        notifyDataChange()
    }
    
    /**
     * Out-of-range positions are ignored; a valid one is marked selected, redrawn, scrolled to and
     * re-totalled.
     */
    override fun notifyItemChanged(position: Int) {
        if (position >= 0 && position < mData.size) {
            mAdapter.setSelected(mData[position])
            mAdapter.notifyItemChanged(position)
            nestSmoothScrollTo(position)
            updateSummary()
        }
    }
    
    fun getRecyclerView() = mRecyclerView
    
    fun setRecyclerView(recyclerView: RecyclerView) {
        setRecyclerView(recyclerView, null)
    }
    
    fun setRecyclerView(recyclerView: RecyclerView, nsv: NestedScrollView?) {
        mRecyclerView = recyclerView
        mRecyclerView?.adapter = mAdapter
        mNestedScrollView = nsv//可选参数
    }
}
