/*
 * Drives a screen for setting price markups and product specifications. It picks a delivery
 * center, or a customer through loadWholesaleGoodsPrice, loads item classes for it, and searches
 * paged goods lists by class or text. The chosen branch and customer fields are shared state read
 * by every save, search and specification call, so a center must be set first; the save and search
 * methods stop with a toast when it is blank. An empty custType selects the branch-level
 * repository calls and a non-empty one the customer-level calls. Each specification edit goes to
 * the repository first; the in-memory list is then rebuilt from copies, sorted with defaults on
 * top and republished through a StateFlow.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import android.widget.Toast
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.request.DelProductSpecificationReq
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListRequest
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.net.request.GetPriceMarkupItemClsListRequest
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.GetProductSpecificationReq
import com.garsavel.merchantassistant.net.request.SavePriceMarkupRequest
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import androidx.appcompat.app.AppCompatActivity
import app.defaults.AppHelper
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.util.bindToLifecycle
import prefs.SpHelper

/**
 * Screen state lives in StateFlows that the UI collects. Network work runs in launch coroutines,
 * except the class and delivery-center loads, which use Rx observables bound to the given
 * activity's lifecycle.
 */
class PurchaseGoodsPropertyViewModel(
    private val repository: PurchaseGoodsPropertyRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(PriceStrategyTitleBarState())
    val uiState: StateFlow<PriceStrategyTitleBarState> = _uiState

    /**
     * Specifications of the item being edited. After each add, change or delete this is replaced
     * by a new list with IsDefault entries first.
     */
    private val _productSpecificationList =
        MutableStateFlow<MutableList<GetProductSpecificationData>>(mutableListOf())
    val productSpecificationList: StateFlow<MutableList<GetProductSpecificationData>> = _productSpecificationList

    // 商品列表
    private val _goodsList = MutableStateFlow(GoodsListState())
    val goodsList: StateFlow<GoodsListState> = _goodsList

    // 当前分类
    private var curItemCls: ItemCls? = null

    // 当前搜索内容
    private var searchContentCache: String? = null


    private val _classList = MutableStateFlow<List<ItemCls>>(emptyList())
    val classList: StateFlow<List<ItemCls>> = _classList

    // 是否是新增
    var isAdd: Int = 1

    // 当前分页
    private var curPageIndex: Int = 1

    // 搜索任务
    private var searchJob: Job? = null

    // 配送中心编号
    var deliveryBranchNo: String? = null
        /**
         * Written by switchDeliveryCenter and loadWholesaleGoodsPrice. When blank, the save and
         * search methods stop with a toast.
         */
        private set

    // 配送中心名称
    var deliveryBranchName: String? = null
        private set

    // custNo
    var custNo: String? = null
        private set

    // custName
    var custName: String? = null
        private set

    // custType
    var custType: String? = null
        /**
         * custType selects the mode: empty means branch-level markups keyed by deliveryBranchNo,
         * non-empty means customer-level prices keyed by custNo and custType.
         */
        private set

    // 魀魅魈魑魒魋魌魍 公开方法 魍魌魋魒魑魈魅魀

    /**
     * 加载wholesaleGoodsPrice
     */
    fun loadWholesaleGoodsPrice(
        context: AppCompatActivity,
        custName: String?,
        custNo: String?,
        custType: String?
    ) {
        // 更新标题
        _uiState.update {
            // A new customer starts with no class or search text, so both are cleared in the title
            // bar.
            it.copy(branchName = custName, itemClsName = null, defaultSearchContent = null)
        }
        this.custNo = custNo
        this.custName = custName
        this.custType = custType
        deliveryBranchName = custName
        // Copying the customer number into deliveryBranchNo lets the blank-branch guards pass in
        // customer mode.
        deliveryBranchNo = custNo
        // 加载分类
        loadClsList(context, AppHelper.getShopCode())
    }

    /**
     * 加载默认的配送中心
     */
    fun loadDefaultDeliveryCenter(context: AppCompatActivity, isSearch: Boolean = false) {
        // Clearing the customer fields returns the screen to branch-level mode.
        custNo = null
        custName = null
        custType = null
        // 从缓存中获取当前选择的配送中心
        deliveryBranchNo = SpHelper.getInstance("").preferences.getString("PriceStrategySetDeliveryCenterNo", null)
        deliveryBranchName = SpHelper.getInstance("").preferences.getString("PriceStrategySetDeliveryCenterName", null)
        // An empty center list is filtered out, so nothing is emitted and no switch happens.
        // Otherwise the saved center is used if it is still listed, else the last one; for
        // example, a saved number missing from [A, B, C] picks C.
        loadDeliveryCenterList()
            .filter { it.isNotEmpty() }
            .map { deliveryList ->
                // 查找当前配送中心，如果找不到则选择最后一个
                if (!this.deliveryBranchNo.isNullOrEmpty()) {
                    deliveryList.find { it.branchNo == this.deliveryBranchNo } ?: deliveryList.last()
                } else {
                    deliveryList.last()
                }
            }
            .bindToLifecycle(context)
            .subscribe(ProgressSubscriber<GetFreashPrBillPsBranchResp>(context).ktCallback {
                // Inside ktCallback the chosen center is the receiver, so this passes it on as the
                // new center.
                switchDeliveryCenter(this, context, isSearch)
            })
    }

    /**
     * 加载配送中心
     */
    fun loadDeliveryCenterList(): Observable<List<GetFreashPrBillPsBranchResp>> {
        return repository.getFreashPrBillPsBranch()
    }

    /**
     * 新增加价设置，未选择配送中心时返回false
     */
    fun saveAddPriceMarkup(
        itemId: String,
        doubleUnit: String?,
        calibrateItem: String?,
        stockPcs: String?,
        priceType: String?,
        priceAdd: String?
    ): Boolean {
        if (deliveryBranchNo.isNullOrBlank()) {
            showToast("请先选择配送中心")
            return false
        }

        // The save runs in a coroutine, so the true returned below only means the request was
        // started. The success toast appears only after savePriceMarkup returns.
        launch {
            val req = SavePriceMarkupRequest(
                ItemId = itemId,
                BranchNo = deliveryBranchNo,
                OperId = UserSession.getOperId(),
                PriceType = priceType,
                PriceAdd = priceAdd,
                DoubleUnit = doubleUnit,
                CalibrateItem = calibrateItem,
                StockPcs = stockPcs,
                ItemClsNo = ""
            )
            repository.savePriceMarkup(req)
            showToast(getKMString(R.string.save_success))
        }
        return true
    }

    /**
     * Saves a markup for one goods row. cb runs only after the save call returns, so the caller
     * can refresh the row.
     */
    fun savePriceMarkup(
        item: GetPriceMarkupGoodsListResponse,
        priceType: String,
        priceAdd: String,
        cb: () -> Unit
    ) {
        if (deliveryBranchNo.isNullOrBlank()) {
            showToast("请先选择配送中心")
            return
        }

        launch {
            val req = SavePriceMarkupRequest(
                ItemId = item.ItemId,
                BranchNo = if (custType.isNullOrEmpty()) deliveryBranchNo else null,
                OperId = UserSession.getOperId(),
                PriceType = priceType,
                PriceAdd = priceAdd,
                DoubleUnit = if (custType.isNullOrEmpty()) item.DoubleUnit else null,
                CalibrateItem = if (custType.isNullOrEmpty()) item.CalibrateItem else null,
                StockPcs = if (custType.isNullOrEmpty()) item.StockPcs else null,
                CustNo = custNo,
                CustType = custType,
                ItemClsNo = item.ItemClsNo
            )
            // The branch mode uses the markup save. The customer mode uses the customer-level
            // price update with the same request object.
            if (custType.isNullOrEmpty()) {
                repository.savePriceMarkup(req)
            } else {
                repository.updateGoodsCustLevelPriceList(req)
            }
            showToast(getKMString(R.string.save_success))
            cb.invoke()
        }
    }

    /**
     * 搜索wholesale商品列表
     */
    fun searchPriceMarkupGoodsList(
        searchContent: String? = searchContentCache,
        loadType: LoadType = LoadType.Reload
    ) {
        if (deliveryBranchNo.isNullOrBlank()) {
            showToast("请先选择配送中心")
            return
        }

        // A search needs a selected class or some text. With neither it returns before the page
        // index is touched.
        if (curItemCls == null && searchContent.isNullOrBlank()) {
            showToast("请输入商品名称/助记码")
            return
        }

        // 更新页码
        when (loadType) {
            LoadType.Reload -> {
                // Reload restarts at page 1, and NextPage increments before the request. For
                // example, Reload followed by two NextPage calls requests pages 1, 2 and 3.
                curPageIndex = 1
            }

            LoadType.NextPage -> {
                curPageIndex++
            }
        }

        // 取消之前的搜索任务
        searchJob?.cancel()
        // Any running search is cancelled first, so an older request cannot overwrite a newer
        // result in goodsList.
        searchJob = launch {
            // BranchNo is sent only in branch mode, and a null number becomes an empty string
            // there.
            val htBranchNo = if (custType.isNullOrEmpty()) (deliveryBranchNo ?: "") else null
            val req =
                GetPriceMarkupGoodsListRequest(
                    BranchNo = htBranchNo,
                    ItemClsNo = curItemCls?.itemClsNo,
                    OperId = UserSession.getOperId(),
                    ItemName = searchContent.orEmpty(),
                    PageIndex = curPageIndex,
                    CustNo = custNo,
                    CustType = custType,
                )
            if (custType.isNullOrEmpty()) {
                // Each result replaces goodsList together with loadType, so a collector can tell a
                // next page from a reload.
                _goodsList.value = GoodsListState(repository.getPriceMarkupGoodsList(req), loadType)
            } else {
                _goodsList.value = GoodsListState(repository.getGoodsCustLevelPriceList(req), loadType)
            }
            // The text is cached only after the request returns. A later call with no arguments
            // then repeats the last completed search.
            this@PurchaseGoodsPropertyViewModel.searchContentCache = searchContent
        }

    }

    /**
     * 选择配送中心
     */
    fun switchDeliveryCenter(
        deliveryCenter: GetFreashPrBillPsBranchResp,
        context: AppCompatActivity,
        isSearch: Boolean = false
    ) {
        launch {
            // The new center is set, persisted and the class selection reset before the follow-up
            // load below reads them.
            this@PurchaseGoodsPropertyViewModel.deliveryBranchNo = deliveryCenter.branchNo
            this@PurchaseGoodsPropertyViewModel.deliveryBranchName = deliveryCenter.branchName
            // 保存当前选择的配送中心
            SpHelper.getInstance("").put("PriceStrategySetDeliveryCenterNo", deliveryCenter.branchNo)
            SpHelper.getInstance("").put("PriceStrategySetDeliveryCenterName", deliveryCenter.branchName)
            // A plain switch drops the cached search text. A switch made during a search keeps it
            // for the title bar and the re-search.
            if (!isSearch) {
                this@PurchaseGoodsPropertyViewModel.searchContentCache = ""
            }
            this@PurchaseGoodsPropertyViewModel.curItemCls = null
            _uiState.update {
                it.copy(
                    branchName = deliveryBranchName,
                    itemClsName = null,
                    defaultSearchContent = searchContentCache
                )
            }
            // With cached text, the goods search reruns for the new center; it relies on that text
            // because curItemCls was just cleared. Otherwise the class list for the new center is
            // loaded.
            if (isSearch && !searchContentCache.isNullOrBlank()) {
                searchPriceMarkupGoodsList()
            } else {
                loadClsList(context, deliveryBranchNo)
            }
        }
    }

    /**
     * 选择分类后搜索商品
     */
    fun updateSelectItemCls(itemCls: ItemCls) {
        // Picking a class clears the search text, so the search below runs by class alone from
        // page 1.
        curItemCls = itemCls
        searchContentCache = null
        _uiState.update {
            it.copy(
                itemClsName = itemCls.itemClsName,
                defaultSearchContent = searchContentCache
            )
        }

        searchPriceMarkupGoodsList()
    }

    fun getProductSpecificationList(branchNo: String, itemId: String?) {
        launch {
            val result = repository.getProductSpecificationList(
                GetProductSpecificationReq(
                    branchNo,
                    itemId,
                )
            )
            // The server result replaces the list as returned, without the default-first sort
            // applied after edits.
            _productSpecificationList.value = result.toMutableList()
        }
    }

    fun addProductSpecification(
        itemId: String?, psUnitNo: String?, psSpec: String?, goodsGrade: String?, inPrice: String?,
        memo: String?, isDefault: Boolean, success: () -> Unit
    ) {
        // Duplicates are checked locally, on unit, spec and grade, against the loaded list before
        // any request is sent.
        val isDuplicate = _productSpecificationList.value.any {
            it.PsUnitNo == psUnitNo && it.PsSpec == psSpec && it.GoodsGrade == goodsGrade
        }
        if (isDuplicate) {
            Toast.makeText(MyApplication.getApplication(), "不可重复添加", Toast.LENGTH_SHORT).show()
            return
        }
        launch {
            val model = GetProductSpecificationData(
                BranchNo = deliveryBranchNo,
                PsUnitNo = psUnitNo,
                PsSpec = psSpec,
                GoodsGrade = goodsGrade,
                InPrice = inPrice,
                Memo = memo,
                IsDefault = isDefault,
                ItemId = itemId
            )
            val result = repository.addProductSpecification(model)
            // The first record returned by the repository is merged in, so the list holds the
            // returned record rather than the input model.
            handleProductSpecificationListAfterOperation(OperationType.ADD.value, result[0])
            _productSpecificationList.tryEmit(_productSpecificationList.value)
            success.invoke()
        }
    }

    fun changeProductSpecification(
        psSpecNo: String?,
        itemId: String?,
        psUnitNo: String?,
        psSpec: String?,
        goodsGrade: String?,
        inPrice: String?,
        memo: String?,
        isDefault: Boolean,
        success: () -> Unit
    ) {
        // The entry being edited, matched by PsSpecNo, is excluded, so saving it without changes
        // is not reported as a duplicate.
        val isDuplicate = _productSpecificationList.value.any {
            it.PsUnitNo == psUnitNo && it.formattedPsSpec == psSpec && it.GoodsGrade == goodsGrade && it.PsSpecNo != psSpecNo
        }
        if (isDuplicate) {
            Toast.makeText(MyApplication.getApplication(), "不可修改为已存在的规格", Toast.LENGTH_SHORT).show()
            return
        }
        launch {
            val model = GetProductSpecificationData(
                BranchNo = deliveryBranchNo,
                PsSpecNo = psSpecNo,
                PsUnitNo = psUnitNo,
                PsSpec = psSpec,
                GoodsGrade = goodsGrade,
                InPrice = inPrice,
                Memo = memo,
                IsDefault = isDefault,
                ItemId = itemId
            )
            repository.changeProductSpecification(model)
            // The sent model, not a server reply, is merged into the list.
            handleProductSpecificationListAfterOperation(OperationType.MODIFY.value, model)
            success.invoke()
        }
    }

    /**
     * 执行删除商品规格操作
     * @param itemId 商品ID
     * @param psSpecNo 规格编号
     * @param success 删除成功回调
     */
    fun delProductSpecification(itemId: String?, psSpecNo: String?, success: () -> Unit) {
        launch {
            val req = DelProductSpecificationReq(
                BranchNo = deliveryBranchNo,
                ItemId = itemId,
                PsSpecNo = psSpecNo
            )
            repository.delProductSpecification(req)
            // Only PsSpecNo is filled because deletion finds the entry by that field alone.
            handleProductSpecificationListAfterOperation(
                OperationType.SUBTRACT.value,
                GetProductSpecificationData(PsSpecNo = psSpecNo)
            )
            success.invoke()
        }
    }
    // 魀魅魈魑魒魋魌魍 私有方法 魍魌魋魒魑魈魅魀

    /**
     * 加载分类
     */
    private fun loadClsList(context: AppCompatActivity, branchNo: String?) {
        // A null branch is sent as an empty string. On success the returned classes replace
        // classList.
        repository.getPriceMarkupItemClsList(
            GetPriceMarkupItemClsListRequest(
                branchNo ?: "", UserSession.getOperId()
            )
        ).bindToLifecycle(context)
            .subscribe(ProgressSubscriber<List<ItemCls>>(context).ktCallback {
                _classList.value = this
            })
    }

    /**
     * 处理productSpecificationList在操作后的逻辑
     */
    private fun handleProductSpecificationListAfterOperation(
        operation: Int,
        modifiedItem: GetProductSpecificationData
    ) {
        // An unknown operation code keeps a copy of the current list, which still goes through the
        // sort.
        val newList = when (operation) {
            OperationType.ADD.value ->
                handleAddOperation(_productSpecificationList.value, modifiedItem)

            OperationType.SUBTRACT.value ->
                handleDeleteOperation(_productSpecificationList.value, modifiedItem)

            OperationType.MODIFY.value ->
                handleUpdateOperation(_productSpecificationList.value, modifiedItem)

            else -> _productSpecificationList.value.toMutableList()
        }
        // 最后的统一排序逻辑，确保isDefault为true的元素在最上面
        val sortedList = newList.sortedByDescending {
            // The sort is stable and true ranks above false, so defaults come first and the other
            // entries keep their order.
            it.IsDefault
        }.toMutableList()
        // Assigning a new list object makes the StateFlow emit.
        _productSpecificationList.value = sortedList
    }

    /**
     * 处理添加新商品规格的逻辑
     */
    private fun handleAddOperation(
        currentList: List<GetProductSpecificationData>,
        newItem: GetProductSpecificationData
    ): MutableList<GetProductSpecificationData> {
        // 创建currentList和newItem的副本，避免修改原始数据
        val deepCopyCurrentList = currentList.map { it.copy() }.toMutableList()
        val deepCopyNewItem = newItem.copy()

        // A new default clears IsDefault on every existing entry, leaving one default. The new
        // entry is appended, and the sort afterwards moves it to the top.
        if (deepCopyNewItem.IsDefault) {
            deepCopyCurrentList.forEachIndexed { idx, item ->
                deepCopyCurrentList[idx] = item.copy(IsDefault = false)
            }
        }
        deepCopyCurrentList.add(deepCopyNewItem)
        return deepCopyCurrentList
    }


    /**
     * 处理修改已有商品规格的逻辑
     */
    private fun handleUpdateOperation(
        currentList: List<GetProductSpecificationData>,
        updatedItem: GetProductSpecificationData
    ): MutableList<GetProductSpecificationData> {
        // 创建currentList和updatedItem的副本
        val deepCopyCurrentList = currentList.map { it.copy() }.toMutableList()
        // When no entry has the given PsSpecNo, the copied list is returned without other changes.
        val itemIndex = deepCopyCurrentList.indexOfFirst { it.PsSpecNo == updatedItem.PsSpecNo }
        if (itemIndex != -1) {
            val deepCopyUpdatedItem = updatedItem.copy()
            // 如果更新后 isDefault 为 true，将其他规格的 isDefault 设为 false
            if (deepCopyUpdatedItem.IsDefault) {
                // Other entries lose IsDefault only when the updated entry becomes the default.
                deepCopyCurrentList.forEachIndexed { idx, item ->
                    if (item.PsSpecNo != deepCopyUpdatedItem.PsSpecNo) {
                        deepCopyCurrentList[idx] = item.copy(IsDefault = false)
                    }
                }
            }
            // 保持首个元素的isDefault为true
            if (itemIndex == 0) {
                // The sort places a default at index 0, so an edit to that entry never leaves it
                // non-default. Setting the field on the copy leaves the item held by the flow
                // untouched.
                deepCopyUpdatedItem.IsDefault = true
            }
            deepCopyCurrentList[itemIndex] = deepCopyUpdatedItem
        }
        return deepCopyCurrentList
    }


    /**
     * 处理删除商品规格的逻辑
     */
    private fun handleDeleteOperation(
        currentList: List<GetProductSpecificationData>,
        itemToDelete: GetProductSpecificationData
    ): MutableList<GetProductSpecificationData> {
        // 创建currentList的副本
        val deepCopyCurrentList = currentList.map { it.copy() }.toMutableList()
        val itemIndex = deepCopyCurrentList.indexOfFirst { it.PsSpecNo == itemToDelete.PsSpecNo }
        if (itemIndex != -1) {
            // Example: [A default, B, C] minus A gives [B, C], and with no default left B is made
            // the default. Removing a non-default entry, or the only entry, changes no flags.
            val deletedItem = deepCopyCurrentList.removeAt(itemIndex)
            // 只有当删除的元素是default时，才进行default状态转移
            if (deletedItem.IsDefault && deepCopyCurrentList.isNotEmpty()) {
                // 检查删除后是否还有现有的default元素，如果有则不需要再设置
                val hasExistingDefault = deepCopyCurrentList.any { it.IsDefault }
                // The existing-default check can only pass when the list held more than one
                // default before the delete.
                if (!hasExistingDefault) {
                    // 否则，设置第一个元素为default
                    deepCopyCurrentList[0] = deepCopyCurrentList[0].copy(IsDefault = true)
                }
            }
        }
        return deepCopyCurrentList
    }

}
