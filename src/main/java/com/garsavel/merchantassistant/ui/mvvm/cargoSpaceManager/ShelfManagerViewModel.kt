/*
 * Drives a shelf-editing screen for the current store. A scanned code is matched against a cached
 * shelf list: a match switches shelf and reloads its goods, and a non-match either searches for a
 * product or asks for a valid shelf code. goodsFlow holds the goods shown for the shelf, while
 * _modifyList collects goods added since the last load, and saving sends only those. UI changes go
 * out as GoodsListUiState values. setCurStore clears the shelf cache, so the next scan refetches
 * shelves for the new branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager

import app.defaults.AppHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.LoadingState
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.GoodsListUiState.*
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.logFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShelfManagerViewModel(
    private val repository: ShelfManagerRepository,
) : BaseViewModel() {
    private var _curShelf = MutableLiveData<GoodsLocation>()
    val curShelf: LiveData<GoodsLocation> = _curShelf
    private var _curStore = MutableLiveData<BranchInfo?>()
    val curStore: LiveData<BranchInfo?> = _curStore

    /**
     * Lists here are changed in place and then reassigned to their LiveData, and the reassignment
     * is what notifies observers.
     */
    private val goodsFlow = MutableLiveData(mutableListOf<DetailBean>())

    private val _modifyList = MutableLiveData(mutableListOf<DetailBean>())
    val modifyList: LiveData<MutableList<DetailBean>> = _modifyList
    private val _goodsListUiState = MutableLiveData<GoodsListUiState>(Default)
    val goodsListUiState: LiveData<GoodsListUiState> = _goodsListUiState

    /**
     * Shelf cache filled by the first existShelf call and emptied by setCurStore.
     */
    private val shelfList = mutableListOf<GoodsLocation>()

    /**
     * Duplicates are judged by sameBean, so adding the same trimmed itemId twice keeps one entry,
     * yet the value is still reassigned and observers still fire.
     */
    private fun addToModifyList(item: DetailBean) {
        _modifyList.value?.let { list ->
            if (list.none { sameBean(it, item) }) {
                list.add(item)
            }
            _modifyList.value = list
        }
    }

    /**
     * 保存时将item 的id和subNo分别组成字符串数组
     */
    private suspend fun convertItemString(): Array<String> = withContext(Dispatchers.IO) {
        // Example: entries with trimmed ids A and B and sub numbers 1 and 2 give the strings
        // "A,B," and "1,2,", and each string ends with a comma.
        val itemId = StringBuilder()
        val subNo = StringBuilder()
        _modifyList.value?.forEach { detailBean ->
            itemId.append(detailBean.itemId.erpTrim() + ",")
            subNo.append(detailBean.itemSubno.erpTrim() + ",")
        }
        return@withContext arrayOf(itemId.toString(), subNo.toString())
    }

    private suspend fun existShelf(shelfNo: String): GoodsLocation? {
        // If the fetch returns no shelves, the cache stays empty and the next call fetches again.
        if (shelfList.isEmpty()) {
            shelfList.addAll(repository.getShelfList("1", curStore.value?.branchId))
        }
        return shelfList.find { shelfNo == it.shelfNo }
    }

    private fun itemSearch(searchKey: String) {
        val bean = SearchBean()
        bean.key = searchKey
        // The branch comes from AppHelper.getShopCode, not from curStore.
        bean.branchId = AppHelper.getShopCode()
        // A result is emitted as AddGoods, and errors are only logged.
        ProductFactory.instance(MyApplication.getContext()).createItemSearch()
                .search(bean)
                .subscribe({ data -> _goodsListUiState.value = AddGoods(data) }, { error -> logFile(error) }, { })
    }

    private fun loadShelfDetail() {
        launch {
            // Both lists are cleared before the shelf check, so old goods disappear even when no
            // shelf is set.
            goodsFlow.value = mutableListOf()
            _modifyList.value = mutableListOf()
            val shelf = curShelf.value ?: return@launch
            val shelfInfo = repository.getShelfInfo(shelf.shelfNo, curStore.value?.branchId)
            // The repository result is cast so that later adds and removes work on the same list
            // object.
            goodsFlow.value = shelfInfo as MutableList<DetailBean>
            _goodsListUiState.value = ShowGoodsList(shelfInfo)
        }
    }

    private fun removeFromModifyList(item: DetailBean) {
        _modifyList.value?.let { list ->
            if (list.any { sameBean(it, item) }) {
                list.remove(item)
            }
            _modifyList.value = list
        }
    }

    private fun sameBean(bean1: DetailBean, bean2: DetailBean): Boolean {
        return bean1.itemId.erpTrim() == bean2.itemId.erpTrim()
    }

    fun addGoods(item: DetailBean) {
        goodsFlow.value?.let { list ->
            if (list.any { sameBean(it, item) }) {
                showToast("商品已存在")
                return
            }
            list.add(item)
            goodsFlow.value = list
            addToModifyList(item)
            // list.size is taken after the add, so three existing goods report 4.
            _goodsListUiState.value = NotifyInsert(item, list.size)
        }
    }

    fun deleteGoods(pos: Int) {
        // The delete goes ahead only when checkOrderDelete grants it for this order kind.
        if (!GrantUtils.getInstance().checkOrderDelete(OrderKind.HUO_WEI_GUAN_LI.orderName)) {
            return
        }
        launch {
            val shelfNo = curShelf.value?.shelfNo ?: ""
            // The item is read before the remote delete. Local removal only runs after
            // deleteShelfInfo returns.
            val item = goodsFlow.value?.get(pos)
            val itemId = item?.itemId ?: ""
            val subNo = item?.itemSubno ?: ""
            repository.deleteShelfInfo(shelfNo, itemId, subNo, curStore.value?.branchId)
            goodsFlow.value?.let { list ->
                val index = list.indexOfFirst { it === item }
                if (index < 0) return@launch
                removeFromModifyList(list[index])
                list.removeAt(index)
                goodsFlow.value = list
                _goodsListUiState.value = NotifyRemove(index)
            }
        }
    }

    fun drag(goodsList: MutableList<DetailBean>) {
        // The caller's list becomes the backing list, so later in-place edits change it.
        goodsFlow.value = goodsList
    }

    fun moveTop(pos: Int) {
        // The two items are swapped, not shifted: [a, b, c] with pos 2 becomes [c, b, a].
        goodsFlow.value?.let { list ->
            val cur = list[pos]
            val top = list[0]
            list[0] = cur
            list[pos] = top
            goodsFlow.value = list
        }
        // MoveTop is emitted even when the list is null.
        _goodsListUiState.value = MoveTop
    }

    /**
     * 保存当前货位上的商品列表
     */
    fun saveShelf() {
        // The save goes ahead only when checkOrderSave grants it.
        if (!GrantUtils.getInstance().checkOrderSave(OrderKind.HUO_WEI_GUAN_LI.orderName)) {
            return
        }
        viewModelScope.launch {
            // 保存时需要将item的id和subNo分别用逗号分开组成String
            try {
                // The finally block hides the dialog again on success or failure.
                _showDialog.value = LoadingState(true)
                // Nothing is sent when no shelf is selected, and the dialog still closes.
                curShelf.value?.let {
                    val itemArray = convertItemString()
                    repository.insertShelfInfo(it.shelfNo, itemArray[0], itemArray[1], curStore.value?.branchId)
                    showToast(getKMString(R.string.save_success))
                }
            } catch (e: Exception) {
                logFile(e)
                // A failed save is handed to the UI as SaveDataError after logging.
                _goodsListUiState.value = SaveDataError(e)
            } finally {
                _showDialog.postValue(LoadingState(false))
            }
        }
    }

    /**
     * 判断扫描的是货位码还是商品条码
     * 可实现货位码与商品条码相互切换
     * 当前有货位且扫描的是货位码，则切换到输入的货位
     * 当前有货位但扫描的不是货位码，则认为扫描的是商品，执行搜索商品的操作
     * 当前没有货位且扫描的是货位码，则直接切换到输入的货位
     * 当前没有货位且扫描的不是货位码，则提示"请扫描正确的货位码"
     */
    fun searchCode(content: String) {
        launch {
            val preShelf = curShelf.value
            // This may suspend on the first scan while the shelf list is fetched.
            val inputShelf = existShelf(content)

            when {
                preShelf == null -> {
                    when {
                        inputShelf == null -> showToast("请扫描正确的货位码")
                        else -> setCurShelf(inputShelf)
                    }
                }
                else -> {
                    when {
                        inputShelf == null -> itemSearch(content)
                        else -> setCurShelf(inputShelf)
                    }
                }
            }
        }
    }

    fun setCurShelf(shelf: GoodsLocation) {
        _curShelf.value = shelf
        loadShelfDetail()
    }

    fun setCurStore(store: BranchInfo) {
        _curStore.value = store
        // The current shelf and its goods are kept, and only the cache is reset.
        shelfList.clear()
    }
}
