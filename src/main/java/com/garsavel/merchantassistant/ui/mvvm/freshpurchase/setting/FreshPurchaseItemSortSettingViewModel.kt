/*
 * Holds the editable item sort order for a fresh-purchase settings screen. sourceList is the
 * working copy: loading, removing, appending, inserting and drag-order sync all edit it and then
 * call refreshDisplay, which publishes a filtered copy to displayList. An itemId snapshot, taken
 * at load and again after a successful save, lets hasChanged detect reorderings as well as
 * additions and removals. Shopping-cart lookups by class or by keyword are separate requests, each
 * feeding its own LiveData, and saveSort submits only the itemIds in sourceList order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.FreshItemSortDetailReq
import com.garsavel.merchantassistant.net.request.FreshItemSortInsertItem
import com.garsavel.merchantassistant.net.request.FreshShoppingCarReq
import com.garsavel.merchantassistant.net.response.FreshItemSortBean
import com.garsavel.merchantassistant.net.response.FreshShoppingCarBean
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel

class FreshPurchaseItemSortSettingViewModel : BaseVModel() {

    private val service = FreshPurchaseService.create()

    /** 数据源列表 - 修改基于此列表，保存时提交此列表 */
    val sourceList = mutableListOf<FreshItemSortBean>()

    /** UI 展示列表 - 由 sourceList 经过分类过滤后得到,跟随 sourceList 同步更新 */
    val displayList = MutableLiveData<List<FreshItemSortBean>>()

    /** 初始化时的 itemId 顺序快照 - 用于判断是否有改动 */
    private var initialItemIds: List<Long> = emptyList()

    /** 当前选中的分类筛选 */
    var currentFilterClsCode1: String? = null

    /** 当前选中的 item */
    var selectedItemId: Long? = null

    /** 是否处于批量删除模式 */
    val batchDeleteMode = MutableLiveData<Boolean>(false)

    /** 批量删除模式下勾选的 itemId 集合 */
    val checkedItemIds = mutableSetOf<Long>()

    /** 购物车商品列表（按分类加载） */
    val shoppingCarData = MutableLiveData<List<FreshShoppingCarBean>>()

    /** 匹配商品分类：任一级分类编码（1~6）与筛选值相等即命中 */
    private fun matchesItemClass(item: FreshItemSortBean, filter: String): Boolean {
        // Each of the six levels is compared with the same filter, so a code such as "A" matches
        // whether it sits at level 1 or at level 4.
        return item.itemClsCode1 == filter ||
            item.itemClsCode2 == filter ||
            item.itemClsCode3 == filter ||
            item.itemClsCode4 == filter ||
            item.itemClsCode5 == filter ||
            item.itemClsCode6 == filter
    }

    /**
     * 拉取已排序的商品列表
     */
    fun loadSortDetail() {
        showLoading()
        val req = FreshItemSortDetailReq()
        service
            .sortDetail(req = req)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber<List<FreshItemSortBean>>(null,
                    { data ->
                        dismissLoading()
                        // setSourceList also resets the change baseline, so after a reload
                        // hasChanged measures against the newly loaded order.
                        setSourceList(data)
                    },
                    false,
                    true,
                    { _: HttpResult<*>? ->
                        dismissLoading()
                        // In this callback only displayList is cleared; sourceList and
                        // initialItemIds keep their previous contents.
                        displayList.value = arrayListOf()
                    })
            )
    }

    /**
     * 初始化数据源并应用当前筛选
     */
    private fun setSourceList(data: List<FreshItemSortBean>) {
        sourceList.clear()
        sourceList.addAll(data)
        // The snapshot must be taken before any edit, because hasChanged compares these ids
        // position by position.
        initialItemIds = sourceList.map { it.itemId }
        selectedItemId = null
        checkedItemIds.clear()
        // Selection and batch-delete state refer to itemIds of the old list, so they are reset
        // along with it.
        batchDeleteMode.value = false
        refreshDisplay()
    }

    /**
     * 删除指定 itemIds
     */
    fun removeItems(itemIds: Set<Long>) {
        sourceList.removeAll { itemIds.contains(it.itemId) }
        if (selectedItemId != null && selectedItemId in itemIds) {
            selectedItemId = null
        }
        // Dropping removed ids keeps checkedItemIds from pointing at items no longer in
        // sourceList.
        checkedItemIds.removeAll(itemIds)
        refreshDisplay()
    }

    /**
     * 追加商品到数据源尾部（已存在的同 itemId 商品先移除）
     */
    fun appendItems(items: List<FreshItemSortBean>) {
        if (items.isEmpty()) return
        val newIds = items.map { it.itemId }.toSet()
        // Removing existing copies first moves a re-added item to the end instead of duplicating
        // it: source [1,2,3] plus items [2,4] gives [1,3,2,4].
        sourceList.removeAll { it.itemId in newIds }
        sourceList.addAll(items)
        refreshDisplay()
    }

    /** 批量插入商品：按 itemId 去重并排除 beforeItemId 本身 */
    /** 规则：插到 beforeItemId 所在位置之前；beforeItemId 为空或找不到时追加到尾部 */
    fun insertItems(items: List<FreshItemSortBean>, beforeItemId: Long?) {
        if (items.isEmpty()) return
        // Dedup keeps the first occurrence of each itemId, and dropping beforeItemId keeps the
        // anchor from being removed below and losing its position.
        val unique = items
            .distinctBy { it.itemId }
            .filter { beforeItemId == null || it.itemId != beforeItemId }
        if (unique.isEmpty()) return
        val newIds = unique.map { it.itemId }.toSet()
        sourceList.removeAll { it.itemId in newIds }
        // The anchor is looked up after removal, because removing earlier items shifts it. With
        // source [1,2,3,4], items [1,5] and before 3, removal leaves [2,3,4], 3 is at index 1, and
        // the result is [2,1,5,3,4].
        val insertIndex = if (beforeItemId != null) {
            val idx = sourceList.indexOfFirst { it.itemId == beforeItemId }
            if (idx >= 0) idx else sourceList.size
        } else {
            sourceList.size
        }
        sourceList.addAll(insertIndex, unique)
        refreshDisplay()
    }

    /**
     * Results go to shoppingCarData and search results go to shoppingCarSearchData, so browsing by
     * class and searching do not overwrite each other.
     */
    fun loadShoppingCar(itemClsNo: String) {
        showLoading()
        service
            .shoppingCar(req = FreshShoppingCarReq(itemClsNo = itemClsNo))
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber<List<FreshShoppingCarBean>>(null,
                    { data ->
                        dismissLoading()
                        shoppingCarData.value = data
                    },
                    false,
                    true,
                    { _: HttpResult<*>? ->
                        dismissLoading()
                        shoppingCarData.value = emptyList()
                    })
            )
    }

    /** 购物车商品搜索结果 */
    val shoppingCarSearchData = MutableLiveData<List<FreshShoppingCarBean>>()

    fun searchShoppingCar(keyword: String) {
        showLoading()
        service
            .shoppingCar(req = FreshShoppingCarReq(keyword = keyword))
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber<List<FreshShoppingCarBean>>(null,
                    { data ->
                        dismissLoading()
                        shoppingCarSearchData.value = data
                    },
                    false,
                    true,
                    { _: HttpResult<*>? ->
                        dismissLoading()
                        shoppingCarSearchData.value = emptyList()
                    })
            )
    }


    fun refreshDisplay() {
        val filter = currentFilterClsCode1
        // A null or empty filter shows everything. The toList copy means later edits to sourceList
        // never change a list the UI already holds.
        val filtered = if (filter.isNullOrEmpty()) {
            sourceList
        } else {
            sourceList.filter { matchesItemClass(it, filter) }
        }
        displayList.value = filtered.toList()
    }

    /**
     * 判断顺序/内容是否有变化
     */
    fun hasChanged(): Boolean {
        val current = sourceList.map { it.itemId }
        // List equality depends on order, so moving one item counts as a change even when the set
        // of ids is the same.
        return initialItemIds != current
    }

    /**
     * 把展示列表的最新顺序同步回 sourceList（有分类筛选时只替换命中筛选的位置）
     */
    fun syncDisplayOrderToSource(displayOrder: List<FreshItemSortBean>) {
        val filter = currentFilterClsCode1
        if (filter.isNullOrEmpty()) {
            sourceList.clear()
            sourceList.addAll(displayOrder)
        } else {
            // With a filter, displayOrder holds only matching items. Their slots in sourceList are
            // collected in order and refilled one by one, so items that do not match stay where
            // they were. With source [a1,b,a2] and displayOrder [a2,a1], the result is [a2,b,a1].
            // Entries beyond the number of matching slots are ignored, and missing entries leave
            // the old item in place.
            val displayedIdx = sourceList.withIndex()
                .filter { matchesItemClass(it.value, filter) }
                .map { it.index }
            displayedIdx.forEachIndexed { i, srcIdx ->
                displayOrder.getOrNull(i)?.let { sourceList[srcIdx] = it }
            }
        }
        refreshDisplay()
    }

    /**
     * 保存 API
     */
    fun saveSort(onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        showLoading()
        // Only itemIds are sent, and their position in the request carries the sort order.
        val items = sourceList.map { FreshItemSortInsertItem(it.itemId) }
        service
            .saveSortList(req = items)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber<Any?>(null,
                    {
                        dismissLoading()
                        // The baseline moves only in this callback, so after the other callback
                        // hasChanged still reports the unsaved edits.
                        markSaved()
                        onSuccess?.invoke()
                    },
                    false,
                    true,
                    { _: HttpResult<*>? ->
                        dismissLoading()
                        onFail?.invoke()
                    })
            )
    }

    /**
     * 保存成功后重置基线
     */
    fun markSaved() {
        initialItemIds = sourceList.map { it.itemId }
    }

}
