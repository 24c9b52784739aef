/*
 * Turns the repository's goods list (requisition sheet, deliveryType 0) or branch list
 * (distribution sheet, deliveryType 1) into adapter rows and publishes them through adapterList.
 * Rows are narrowed first by a delivery-state tab (0 all, 1 waiting, 2 done) and then by the typed
 * search text, or by a barcode lookup in searchFilterData. The init block re-runs filterData
 * whenever the goods list flow emits, reusing the last selected tab. checkItem chains a local
 * duplicate check, a server check and an add call into one Observable. Scale readings and AI match
 * results are exposed as StateFlows for the screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.calmebex.yoyocore.YoYoCoreAIContentBean

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseListAdapter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.FreshWeighMainMultiItemEntity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.createBranchDeliveryMultiItemEntity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.createGoodsDeliveryMultiItemEntity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleData
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import com.garsavel.merchantassistant.util.PinyinUtils

import app.config.AppSettings

import io.reactivex.Observable

import logging.AppLog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import java.util.Locale

class FreshWeighPurchaseListViewModel(
    private val repository: FreshWeighRepository
) : BaseViewModel() {
    val sheetStatus = repository.getSheetStatusFlow()

    // 要货单称重稳定时，重量为0即为空秤状态
    val scaleEmptyState: StateFlow<Boolean> = combine(
        ScaleUtils.weight, ScaleUtils.stable
    ) { weight, stable ->
        ScaleData(weight, stable)
    }.filter {
        // Only stable readings pass, and only on requisition sheets; on distribution sheets
        // nothing passes, so the value stays at its initial true.
        it.stable && deliveryType == 0
    }.map {
        // Exact comparison: a stable 0.0 gives true (empty scale), a stable 0.35 gives false.
        it.weight == 0.0
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = true
    )

    //AI智能匹配结果
    private val _aiMatchResult = MutableStateFlow<List<YoYoCoreAIContentBean>>(arrayListOf())
    /**
     * Re-shared with Lazily and an empty initial list; it is fed only by updateAiMatchResult.
     */
    val aiMatchResult: StateFlow<List<YoYoCoreAIContentBean>> =
        _aiMatchResult.asStateFlow().stateIn(viewModelScope, SharingStarted.Lazily, arrayListOf())

    //适配器数据集合
    private val _adapterList = MutableLiveData<List<FreshWeighMainMultiItemEntity>>()
    /**
     * Written only with postValue, from filterData and searchFilterData, so it can be updated off
     * the main thread.
     */
    val adapterList: LiveData<List<FreshWeighMainMultiItemEntity>> = _adapterList

    //判断是否用扫码枪查询集合
    var isScannerSearching = false

    // 当前选中的收货状态
    private var selectDeliveryState = 1

    //搜索内容值
    private val _searchContent = MutableLiveData<String>()
    val searchContent: LiveData<String> = _searchContent

    //当前的单据是要货还是配送: 0要货单，1配送单
    val deliveryType = repository.getDeliveryType()

    // 列表适配器回调
    val adapterCallback: FreshPurchaseListAdapter.Callback
        get() = repository.getAdapterCallback()

    // 从工厂里获取ProductFactory对象，用于查询商品
    private val instance = ProductFactory.instance(MyApplication.getContext())

    // 用于触发不可添加商品弹窗显示
    private val _showCantAddItemDialog = MutableStateFlow<DetailBean?>(null)
    /**
     * A non-null value asks the UI to show the cannot-add dialog for that item;
     * clearShowCantAddItemDialog resets it.
     */
    val showCantAddItemDialog: StateFlow<DetailBean?> = _showCantAddItemDialog

    // 是否已配送完成
    private  fun isDeliveryDone(branchDelivery: GetFreashPrBillPurchaseBillResp.BranchBean): Boolean {
        //特定ERP版本根据配送状态标记判断，否则根据是否有待配送商品判断
        val isYFAndIsShow = ErpVersionType.isYunFan() && !AppSettings.isLocalDeliveryStateEnabled()
        // Uses the same condition as isDeliveryWait: with that ERP type and the local setting off,
        // the server flag decides; otherwise done is simply "not waiting".
        return if (isYFAndIsShow) {
            // Only the exact string "1" counts as done here; any other flag value, or null, counts
            // as not done.
            branchDelivery.deliveryState == "1"
        } else {
            // A branch with no item list, or with only partly delivered items, is not waiting and
            // therefore counts as done.
            isDeliveryWait(branchDelivery).not()
        }
    }

    // 是否有待配送商品
    private  fun isDeliveryWait(branchDelivery: GetFreashPrBillPurchaseBillResp.BranchBean): Boolean {
        return if (ErpVersionType.isYunFan() && !AppSettings.isLocalDeliveryStateEnabled()) {
            // Only the exact string "0" counts as waiting in this mode.
            branchDelivery.deliveryState == "0"
        } else {
            // 待配送数量大于0且已配送数量为0，即为有待配送商品
            branchDelivery.itemExtInfoList?.any { item ->
                item.waitDeliveryQty > 0 && item.DeliverQty == 0.0
            } ?: false
        }
    }


    //根据搜索内容，筛选出列表数据
    private fun filterSearchContent(results: MutableList<FreshWeighMainMultiItemEntity>): List<FreshWeighMainMultiItemEntity> {
        // A null or blank search returns the input list itself, unfiltered.
        if (!TextUtils.isEmpty(searchContent.value?.trim())) {
            val searchResults = arrayListOf<FreshWeighMainMultiItemEntity>()
            for (data in results) {
                val nameOrPinyin = searchContent.value!!
                if (deliveryType == 0) {
                    // Rows without goods data are dropped while a search is active.
                    val goods = data.goods ?: continue
                    // Name matching is case-sensitive; the pinyin string is upper-cased on both
                    // sides, so typing "bc" matches a PyStr of "abc".
                    if (goods.itemName?.contains(nameOrPinyin) == true || (goods.PyStr?.uppercase(Locale.getDefault())
                            ?.contains(nameOrPinyin.uppercase(Locale.getDefault())) == true)
                    ) {
                        searchResults += data
                    }
                } else if (deliveryType == 1) {
                    // Rows without branch data are dropped while a search is active.
                    val branch = data.branch ?: continue
                    val branchName = branch.BranchName.orEmpty()
                    // Pinyin initials are computed from the branch name on every row and compared
                    // ignoring case.
                    val pyStr = PinyinUtils.getPinyinFirstLetters(branchName)
                    // A branch matches on any of name, name initials or branch number.
                    if (branch.BranchName?.contains(nameOrPinyin)
                            ?: false || pyStr.contains(nameOrPinyin, true)
                        || (branch.BranchNo?.contains(nameOrPinyin) ?: false)
                    ) {
                        searchResults += data
                    }
                }
            }
            return searchResults.toList()
        }else{
            return results
        }
    }

    //过滤物品要货的显示状态数据组
    private fun useDeliveryStateFilterGoodsDeliveryData(deliveryState: Int):MutableList<FreshWeighMainMultiItemEntity>{
        val results = arrayListOf<FreshWeighMainMultiItemEntity>()
        // Reads the current snapshot of the goods list; a tab value other than 0, 1 or 2 yields an
        // empty list.
        repository.getItemListFlow().value.forEach { item ->
            when (deliveryState) {
                0 -> {
                    // The all tab depends on repository.isDeliveryAll(), not on the item: when it
                    // is false, this tab shows no goods at all.
                    if (repository.isDeliveryAll()) {
                        results +=
                            item.createGoodsDeliveryMultiItemEntity()
                    }
                }

                1 -> {
                    if (repository.isDeliveryWait(item)) {
                        results +=
                            item.createGoodsDeliveryMultiItemEntity()
                    }
                }

                2 -> {
                    if (repository.isDeliveryDone(item)) {
                        results +=
                            item.createGoodsDeliveryMultiItemEntity()
                    }
                }
            }
        }
        return results
    }

    //过滤配送的显示状态数据组
    private fun useDeliveryStateFilterBranchDeliveryData(deliveryState: Int):List<FreshWeighMainMultiItemEntity>{
        // Branch rows use this class's own wait/done rules, while goods rows use the repository's
        // rules.
        val results = repository.getBranchListFlow().value
            .asSequence()
            .filter { item ->
                when (deliveryState) {
                    0 -> true
                    1 -> isDeliveryWait(item)
                    2 -> isDeliveryDone(item)
                    else -> false
                }
            }
            .map { it.createBranchDeliveryMultiItemEntity() }
            .toList()
        return results
    }

    //根据deliveryState刷新集合数据
    fun filterData(deliveryState: Int = selectDeliveryState) {
        // Stored before filtering so later calls without an argument, including the init
        // collector, stay on this tab.
        selectDeliveryState = deliveryState
        val results = arrayListOf<FreshWeighMainMultiItemEntity>()
        AppLog.log("FreshWeighPurchaseListViewModel -> filterData -> deliveryType=$deliveryType")
        if (deliveryType == 0) {
            results.addAll(useDeliveryStateFilterGoodsDeliveryData(deliveryState))
        } else if (deliveryType == 1) {
            results.addAll(useDeliveryStateFilterBranchDeliveryData(deliveryState))
        }
        // The search text is applied after the state filter, so a search only narrows the rows of
        // the current tab.
        _adapterList.postValue(filterSearchContent(results))
    }

    /**
     * 检查商品:根据商品的itemId检查商品是否已在列表或单据中，并返回添加结果
     * @param item DetailBean 商品的详情
     * @return Observable<AddGoodsResult> 添加商品的结果
     */
    fun checkItem(item: DetailBean): Observable<AddGoodsResult> {
        // An item without itemId produces an empty Observable, so subscribers get no result.
        return item.itemId?.let {
            val itemList = repository.getItemListFlow().value
            val existItem = itemList.find { i ->
                i.itemId == it
            }
            // Duplicate check against the local list runs before any network call.
            if (existItem != null) {  // 如果商品已经在列表中
                if (deliveryType == 0) {
                    // false marks that no add request was made for this item.
                    return@let Observable.just<AddGoodsResult>(AddGoodsResult.GoodsNeedConfirm(it, false))
                } else {
                    // 如果是配送单，提示用户无法添加相同的收货商品
                    showToast(MyApplication.getContext().getString(R.string.fresh_weigh_item_exists_cannot_add))
                    return@let Observable.empty<AddGoodsResult>()
                }
            }
            // The server reply decides the result: "0" means not yet in the sheet, so it is added
            // to the current sheet under the selected wave's number (null when no wave is
            // selected); "1" means already in the sheet; any other value ends with no result.
            repository.checkItem(repository.getCurrentSheetNo(), item).flatMap<AddGoodsResult> { response ->
                when (response.InfreashPrBill) {
                    // 商品不在单据中，先添加到单据
                    "0" -> repository.addItem(repository.getCurrentSheetNo(), repository.getCurrentSelectedWave()?.WaveNo, it)
                        .map<AddGoodsResult> { _ ->
                            if (deliveryType == 0) {
                                // true marks that the item is now in the sheet, having just been
                                // added.
                                AddGoodsResult.GoodsNeedConfirm(it, true)
                            } else {
                                AddGoodsResult.BranchAddSuccess
                            }
                        }
                    // 如果是配送单，提示用户不能添加相同的收货商品
                    "1" ->  {
                        if (deliveryType == 0) {
                            Observable.just<AddGoodsResult>(AddGoodsResult.GoodsNeedConfirm(it, true))
                        } else {
                            // 显示商品是否能够添加的弹窗
                            _showCantAddItemDialog.value = item
                            Observable.empty<AddGoodsResult>()
                        }
                    }

                    else -> Observable.empty<AddGoodsResult>()
                }
            }
        } ?: Observable.empty()
    }

    //清除本地保存的添加出错商品
   fun clearShowCantAddItemDialog() {
        // Resetting to null lets a later assignment of the same item emit again, since a StateFlow
        // skips values equal to the current one.
        _showCantAddItemDialog.value = null
    }

    //监听商品列表变化并刷新数据
    init {
        // collectLatest cancels a still-running collector block when a newer list arrives; the tab
        // comes from selectDeliveryState.
        launch {
            repository.getItemListFlow().collectLatest {
                filterData()
            }
        }
    }

    //更新搜索内容
    fun updateSearchContent(str: String) {
        // Stored trimmed; nothing in this class re-runs filterData when it changes, so the caller
        // has to refresh the list itself.
        _searchContent.postValue(str.trim())
    }
    //更新AI内容
    fun updateAiMatchResult(resultList: List<YoYoCoreAIContentBean>?) {
        launch {
            // A null result clears the list instead of leaving old matches.
            _aiMatchResult.value = resultList.orEmpty()
        }
    }

    //根据条码搜索商品并筛选列表数据
    @SuppressLint("CheckResult")
    fun searchFilterData(searchStr: String,
                         deliveryState: Int = selectDeliveryState) {

        // Builds the same tab-filtered rows as filterData but ignores the typed search text; the
        // barcode search replaces it.
        selectDeliveryState = deliveryState
        val results = arrayListOf<FreshWeighMainMultiItemEntity>()
        if (deliveryType == 0) {
            results.addAll(useDeliveryStateFilterGoodsDeliveryData(deliveryState))
        } else if (deliveryType == 1) {
            results.addAll(useDeliveryStateFilterBranchDeliveryData(deliveryState))
        }
        // Starts as the unfiltered tab rows; the callback below reassigns it before posting.
        var newResults: List<FreshWeighMainMultiItemEntity> = results
        // A precise search by key, limited to the selected delivery center and to goods allowed
        // for requisition orders.
        val searchBean = SearchBean().apply {
            branchId = repository.getCurrentSelectedDeliveryCenter()?.branchNo
            lifecycle = OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(OrderKind.YAOHUOSHENQING)
            throwException = true
            isPrecise = true
            key = searchStr
        }
        // The disposable is not kept, hence the CheckResult suppression.
        instance.createItemSearch()
            .search(searchBean)
            .subscribe { list: List<DetailBean> ->
                if (list.isNotEmpty() && list.size == 1) {
                    //仅查到一个商品时，按商品ID筛选列表
                    val  itemId = list[0].itemId!!
                    // Only goods rows are checked, by substring of itemId: a found id "12" would
                    // also keep a row with id "123".
                    if (!TextUtils.isEmpty(itemId.trim())) {
                        val itemList = ArrayList<FreshWeighMainMultiItemEntity>()
                        results.forEach {
                            if (deliveryType == 0) {
                                val goodsInfo = it.goods ?: return@forEach
                                if (goodsInfo.itemId?.contains(itemId) == true) itemList.add(it)
                            }
                        }
                        newResults = itemList.toList()
                    } else {
                        newResults = results
                    }
                } else {
                    // Zero hits show a toast with the scanned barcode; several hits keep all tab
                    // rows with no message.
                    if (list.isEmpty()) {
                        showToast("条码为【$searchStr】查询不到结果")
                    }
                    newResults = results
                }
                // Set only after a search result arrives, so it stays false while the lookup is
                // still running.
                isScannerSearching = true
                _adapterList.postValue(newResults)
            }


    }

   /**
         * 是否用扫码枪查询
         * @param isScannerSearching Boolean
         */
    @JvmName("updateScannerSearching")
    fun setScannerSearching(isScannerSearching: Boolean) {
            // Renamed for Java because the generated setter of the property isScannerSearching
            // already has the name setScannerSearching.
            this.isScannerSearching = isScannerSearching
    }
    /**
     * 是否用扫码枪查询
     */
    @JvmName("scannerSearching")
    fun isScannerSearching() = isScannerSearching

    /**
     * Looks in the full goods list, not in the filtered rows, and builds a new entity each call;
     * returns null when no item has that id.
     */
    fun findGoodsEntityByItemId(itemId: String): FreshWeighMainMultiItemEntity? {
        return repository.getItemListFlow().value.find { it.itemId == itemId }
            ?.let { it.createGoodsDeliveryMultiItemEntity() }
    }
}
