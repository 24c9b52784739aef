/*
 * Backs the shopping-cart product picker. It holds the category tree, the items already selected
 * and a ProductState flow. That state is filled either by paging a category through a cart request
 * or by a debounced keyword search. Category loads pass through loadShopCarts, which picks the
 * price-adjustment path or the item-info path. Searches go through SearchItemsUtil with a
 * SearchItemsCallback that writes back into _productState. One ShopCartReq is shared and mutated
 * across loads, and currentPage drives paging on both paths. setParam has to run first, because
 * loads return early and most fields fall back to defaults while param is null. Picking an item
 * clones it and hands it to operationListener instead of editing the selection here.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.ItemCls
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.create.SheetTypeHelper
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.base.product.base.BasePriceGet
import com.garsavel.merchantassistant.base.product.bean.Price
import com.garsavel.merchantassistant.bean.ShopCartParam
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.ShengxianCartShopReq
import com.garsavel.merchantassistant.net.request.ShengxianCartShopResp
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingShopCartModel
import com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.search.SearchItemsUtil
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils
import com.garsavel.merchantassistant.config.AppConfig
import config.currentBranchNo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.util.CommonUtils

/**
 * Order kinds for which stock may be shown. stockGrant also requires the stock-query view
 * permission.
 */
val NEED_STOCK_ORDER_KINDS: Set<OrderKind> = hashSetOf(
    OrderKind.PI_FA_DING_DAN,
    OrderKind.CAIGOUJIHUA,
    OrderKind.CAIGOUDINGDAN,
    OrderKind.CAIGOURUKU,
    OrderKind.YAOHUOSHENQING
)
/**
 * 拷贝ItemCls对象的属性到新的ItemCls对象中
 */
fun ItemCls.copy(): ItemCls {
    // Field-by-field copy into a new ItemCls. subItemCls is assigned by reference, so the copy and
    // the original share one sub-category list.
    return ItemCls().apply {
        this.itemClsNo = this@copy.itemClsNo
        this.itemClsName = this@copy.itemClsName
        this.itemCount = this@copy.itemCount
        this.pageNum = this@copy.pageNum
        this.itemClsLevel = this@copy.itemClsLevel
        this.subItemCls = this@copy.subItemCls
        this.itemClsParentNo = this@copy.itemClsParentNo
        this.isHasSubCls = this@copy.isHasSubCls
        this.isHasSubCls = this@copy.isHasSubCls
    }
}

@Suppress("UNREACHABLE_CODE")
class ShopCartViewModel constructor(
    private val model: ShopCartModel,
    private val goodPriceModel: GoodsPricingShopCartModel
) : BaseViewModel() {

    private val itemClsHelper = ItemClsHepler()

    /**
     * Top-level categories. refreshClsSelectCount replaces this with copies that carry
     * per-category selected counts.
     */
    private val _bigClsList = MutableStateFlow<List<ItemCls>>(emptyList())
    val bigClsList: StateFlow<List<ItemCls>> = _bigClsList

    private val _smallClsList = MutableStateFlow<List<ItemCls>>(emptyList())
    val smallClsList: StateFlow<List<ItemCls>> = _smallClsList

    /**
     * The selected big category. getClsNo uses it only when no small category is selected.
     */
    private val _bigCurCls = MutableStateFlow<ItemCls?>(null)
    val bigCurCls: StateFlow<ItemCls?> = _bigCurCls

    private val _smallCurCls = MutableStateFlow<ItemCls?>(null)
    val smallCurCls: StateFlow<ItemCls?> = _smallCurCls

    /**
     * Items already in the cart. They are used for single-select checks, zero-quantity removal,
     * category counts and the receipt-order filter in processShopCartItems.
     */
    private val _detailBeans = MutableStateFlow<List<DetailBean>>(arrayListOf())
    val detailBeans: StateFlow<List<DetailBean>> = _detailBeans

    // 搜索相关
    private val searchDebounceTime = 300L
    /**
     * The pending debounced search, cancelled and replaced on every text change.
     */
    private var searchJob: Job? = null
    /**
     * The last text typed. A debounced search or a search load-more runs only while its text still
     * equals this.
     */
    private var latestSearchText = ""

    /**
     * Holds the running category load. It is cleared before each new load, so only the latest
     * request can update state.
     */
    private val compositeDisposable = CompositeDisposable()

    var param: ShopCartParam? = null
        private set
    private var shopCartReq: ShopCartReq? = null
    /**
     * When true, loadShopCarts returns without loading anything.
     */
    private var notLoadingItems = false
    var itemInterceptor: IArrayInterceptor<DetailBean>? = null
        private set

    var operationListener: OnDetailBeanOperationListener? = null
        private set

    private var deliverySheetTypeHelper: DeliverySheetTypeHelper? = null

    /**
     * Public and mutable so SearchItemsCallback can write search results into it.
     */
    val _productState = MutableStateFlow(ProductState())
    val productState: StateFlow<ProductState> = _productState.asStateFlow()

    /**
     * On the category path this is the next page to request: refresh requests page 1, and success
     * moves it to 2. On the search path it is the page last requested, and loadMore raises it
     * before searching.
     */
    var currentPage = 1
    /**
     * Page size for both the cart request and the search limit. A page returning at least this
     * many rows keeps hasMore true.
     */
    val loadPageSize = 20

    fun searchItem(shopCartReq: ShopCartReq) = model.searchItem(shopCartReq)

    fun setSearchEnabled(enabled: Boolean) {
        _productState.update { it.copy(searchEnabled = enabled) }
    }

    fun setOperationListener(listener: OnDetailBeanOperationListener) {
        operationListener = listener
    }

    fun setItemInterceptor(itemInterceptor: IArrayInterceptor<DetailBean>) {
        this.itemInterceptor = itemInterceptor
    }

    /**
     * 设置选择的数据
     */
    fun setDetailBeans(detailBeans: List<DetailBean>) {
        // Stored as a new ArrayList so later changes to the caller's list do not reach the flow.
        // Category counts are then recomputed.
        _detailBeans.value = ArrayList(detailBeans)
        refreshClsSelectCount()
    }

    /**
     * 加载商品分类，默认选中第一个大类
     */
    fun getClsList() {
        // Selects the first big category and shows its sub-categories. With an empty list the
        // selection is null and the sub list is empty.
        launch {
            val itemCls = itemClsHelper.itemCls
            _bigClsList.value = itemCls!!
            _bigCurCls.value = itemCls.firstOrNull()
            _smallClsList.value = itemCls.firstOrNull()?.subItemCls ?: emptyList()
        }
    }

    /**
     * 搜索文本改变的回调
     */
    fun onSearchTextChanged(text: String, aty: Context) {
        // Each keystroke cancels the pending job, resets to page 1 and waits 300 ms. Typing "a"
        // then "ab" within that window searches only "ab".
        latestSearchText = text
        searchJob?.cancel()
        currentPage = 1
        searchJob = viewModelScope.launch {
            delay(searchDebounceTime)
            if (text == latestSearchText) {
                searchItems(text, aty)
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refresh(aty: Context) {
        // Reloads the first category page. No search is run here, even if search text is set.
        currentPage = 1
        loadShopCarts(aty, false)
    }

    /**
     * 加载更多数据
     */
    fun loadMore(aty: Context) {
        // Ignored while loading or when no further pages exist. A non-empty search text pages the
        // search; otherwise the category is paged.
        if (!_productState.value.isLoading && _productState.value.hasMore) {
            if (_productState.value.searchText.isNotEmpty()) {
                val searchText = _productState.value.searchText
                if (searchText == latestSearchText) {
                    // The page is raised before searching, so the first load-more searches page 2
                    // at offset 20.
                    currentPage++
                    searchItems(searchText, aty)
                }
            } else {
                loadShopCarts(aty, true)
            }
        }
    }

    fun setShopCartReq(shopCartReq: ShopCartReq) {
        this.shopCartReq = shopCartReq
    }

    /**
     * 清除所有items
     */
    fun cleanItems() {
        // Only products are cleared. Paging and search text stay as they are.
        _productState.update { it.copy(products = emptyList()) }
    }

    /**
     * 设置加载items的状态
     */
    fun setLoadingItems(loading: Boolean) {
        // Assigns notLoadingItems directly, so passing true stops category loading.
        notLoadingItems = loading
    }

    fun setParam(param: ShopCartParam) {
        this.param = param
        // The request is rebuilt from the new param, which drops any category or page set on the
        // previous request.
        shopCartReq = getDefaultShopCartReq()
        _productState.update {
            // Here showStock depends only on the order kind being PI_FA_DING_DAN. Later state
            // updates recompute it through stockGrant.
            it.copy(
                showStock = param.orderKind == OrderKind.PI_FA_DING_DAN
            )
        }

        // 设置已选商品数据
        if (param.shopCartBeans != null) {
            // The param's list becomes the selection through a cast, without copying.
            _detailBeans.value = param.shopCartBeans as MutableList<DetailBean>
        }
    }

    fun onBigClsClick(context: Context, cls: ItemCls) {
        val curCls = _bigCurCls.value
        // Switches the big category and its sub list only when one is already selected and differs
        // from cls. The small selection is cleared, and a load runs on every click, repeats
        // included.
        if (curCls != null && curCls.itemClsNo != cls.itemClsNo) {
            _bigCurCls.value = cls
            _smallClsList.value = cls.subItemCls
        }
        _smallCurCls.value = null
        onClsClick(context, cls)
    }

    fun onSmallClsClick(context: Context, cls: ItemCls) {
        val curCls = _smallCurCls.value
        // A repeat click on the selected small category does nothing.
        if (curCls != null && curCls.itemClsNo == cls.itemClsNo) return

        _smallCurCls.value = cls
        onClsClick(context, cls)
    }

    fun onItemClicked(aty: Context, item: DetailBean) {
        val itemId = item.itemId
        // Rejected under single-select when a different item is already chosen.
        val result = checkSingleSelect(itemId.trim { it <= ' ' })
        if (!result) return
        // The quantity is reset before itemPlus. If the DC stock check refuses the add, the item
        // keeps "0.0".
        item.acturalQty = "0.0"
        item.pcs = null
        itemPlus(aty, item)
    }

    private fun checkSingleSelect(itemId: String): Boolean {
        val detailBeans = _detailBeans.value
        if (param != null && param!!.singleSelect && detailBeans.isNotEmpty()) {
            val beans: DetailBean = detailBeans[0]
            if (itemId != beans.itemId.trim { it <= ' ' }) {
                showToast("只能添加一种商品")
                return false
            }
        }

        return true
    }

    private fun isSame(param: DetailBean?, item: DetailBean?): Boolean {
        return (param != null && item != null && (CommonUtils.trimNullToEmpty(param.itemId) == CommonUtils.trimNullToEmpty(item.itemId)
                && CommonUtils.trimNullToEmpty(param.itemSubno) == CommonUtils.trimNullToEmpty(item.itemSubno)))

    }

    private fun itemPlus(aty: Context, item: DetailBean) {
        // Created lazily on the first add.
        if (deliverySheetTypeHelper == null) {
            deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(aty)
        }
        // When DC stock applies, the add waits for a stock query and is refused with a toast if
        // stock is 0 or below. Otherwise the item is added at once with quantity 1.
        if (supportDcStockQty(item.isFresh)) {
            DcOrderQtyUtils.getDcBranchItemStockQty(
                param?.sheetType ?: "", param?.deliveryCenter, param?.branch, item
            ).subscribe(
                ProgressSubscriber<GetDcBranchItemQtyResp> { resp ->
                    if (resp!!.StockQty <= 0.0) {
                        showToast("可订数量不足，不能添加！")
                    } else {
                        item.pcs = null
                        item.acturalQty = "1"
                        doOperate(item)
                    }
                }
            )
            return
        }

        item.pcs = null
        item.acturalQty = "1"
        doOperate(item)
    }

    private fun doOperate(addBean: DetailBean?) {
        if (addBean == null) return

        // Works on a clone, so the bean in the product list is not the object given to the
        // listener.
        val cloneBean = addBean.clone()
        val detailBeans = ArrayList(_detailBeans.value)

        // 删除数量为0的商品
        if (PriceNumberHelper.getQty2(cloneBean.acturalQty) <= 0.0) {
            // A quantity of 0 or less is routed to removal, and nothing is added.
            deleteZero(cloneBean)
            return
        }

        val itemId = cloneBean.itemId
        val result = checkSingleSelect(itemId.trim { it <= ' ' })
        if (!result) return
        var find = false
        // find records whether an entry with the same itemId and itemSubno is already selected.
        for (i in detailBeans.indices) {
            if (isSame(detailBeans[i], cloneBean)) {
                find = true
                break
            }
        }

        if (find && !DetailBeanHelper.isFresh(cloneBean)) {
            cloneBean.businessUnit = cloneBean.unitNo
            cloneBean.subAmt =
                PriceNumberHelper.amt(cloneBean.acturalQty, cloneBean.acturalPrice)
            // The clone is reported through onDetailBeanAdded whether or not a match was found,
            // with subAmt computed from quantity and actual price.
            operationListener?.onDetailBeanAdded(cloneBean)
        } else {
            cloneBean.businessUnit = cloneBean.unitNo
            cloneBean.subAmt = PriceNumberHelper.amt(cloneBean.acturalQty, cloneBean.acturalPrice)
            operationListener?.onDetailBeanAdded(cloneBean)
        }

        // Adding clears the search text, so the next loadMore pages the category instead of the
        // search.
        _productState.update { it.copy(searchText = "") }
    }

    private fun deleteZero(addBean: DetailBean?) {
        if (addBean == null) return

        // Iterates a copy of the selection. Each matching entry triggers one removal callback
        // carrying the zero-quantity bean.
        for (deatilBean in _detailBeans.value.toList()) {
            if (isSame(deatilBean, addBean)) {
                if (PriceNumberHelper.getQty2(addBean.acturalQty) <= 0.0) {
                    operationListener?.onDetailBeanRemoved(addBean)
                }
            }
        }
    }

    /**
     * 加载购物车数据
     */
    private fun loadShopCarts(aty: Context, isLoadMore: Boolean = false) {
        // Skipped while a load is running or loading is switched off, so a second call during a
        // load is dropped.
        if (notLoadingItems || _productState.value.isLoading) {
            return
        }

        val currParam = param ?: return
        // Search-only mode never loads category pages.
        if (currParam.onlySearch) {
            return
        }

        try {
            // Price-adjust mode reads the cart endpoint. Otherwise item info is loaded and then
            // priced.
            if (currParam.isAdjustPrc) {
                // 处理前端调整价格逻辑
                loadShopCartsByPrc(aty, isLoadMore)
            } else {
                loadShopCartsByItemInfo(aty, isLoadMore)
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while starting the load. Errors from the streams reach the
            // error callbacks instead.
            _productState.update { it.copy(isLoading = false, error = e.message) }
        }
    }

    /**
     * 前端调整价格逻辑
     */
    private fun loadShopCartsByPrc(aty: Context, isLoadMore: Boolean) {
        val shopCartReq = getShopCartRequest()
        if (isLoadMore) {
            // Load-more requests currentPage, which the previous success has already advanced.
            shopCartReq.PageIndex = currentPage
        } else {
            shopCartReq.PageIndex = 1
        }

        // Disposes the previous load so a late response cannot overwrite this one.
        compositeDisposable.clear()
        _productState.update { it.copy(isLoading = true, error = null) }

        val observer = getShopCart(
            shopCartReq,
            param?.isFreshPricing == true,
        ).subscribe(
            { details: List<DetailBean> ->
                launch {
                    processPrcDetailBeans(details, aty)
                    // hasMore is true only for a full page: 20 rows gives true, 13 gives false.
                    // currentPage advances only after a success.
                    _productState.update {
                        it.copy(
                            products = if (isLoadMore) it.products + details else details,
                            isLoading = false,
                            hasMore = details.size >= loadPageSize
                        )
                    }
                    currentPage++
                }
            },
            { throwable: Throwable ->
                _productState.update {
                    // On error, products, hasMore and currentPage are kept. Search text is cleared
                    // and the permission flags are recomputed.
                    it.copy(
                        isAdjustPrc = param?.isAdjustPrc ?: false,
                        searchText = "",
                        isLoading = false,
                        priceGrant = param?.priceGrant != false,
                        showStock = stockGrant(param?.orderKind),
                        error = throwable.message
                    )
                }
            },
            Functions.EMPTY_ACTION
        )
        compositeDisposable.add(observer)
    }

    /**
     * 通过商品信息加载购物车数据
     */
    private fun loadShopCartsByItemInfo(aty: Context, isLoadMore: Boolean) {
        val shopCartHelper = ShopCartHelper(aty)
        val isGetPriceByApi = shopCartHelper.isGetPriceByApi(param?.sheetType)
        val shopCartReq = getShopCartRequest()

        if (isLoadMore) {
            shopCartReq.PageIndex = currentPage
        } else {
            shopCartReq.PageIndex = 1
        }

        compositeDisposable.clear()
        _productState.update { it.copy(isLoading = true, error = null) }

        // Item info is priced through getPrice before the per-item processing below.
        val itemInfoList: io.reactivex.Observable<List<DetailBean>> = model.getItemInfoList(shopCartReq)
        val pricedList = itemInfoList.flatMap({ details: List<DetailBean> ->
            getPrice(shopCartHelper, details, param!!)
        }, Int.MAX_VALUE)
        // 处理商品数据，并记录拦截前的数量
        val processedList = pricedList.map({ detailBeans: List<DetailBean> ->
            val size = detailBeans.size
            // The count was taken before the interceptor ran. If 20 rows arrive and the
            // interceptor drops 3, 17 are shown but hasMore stays true.
            itemInterceptor?.interceptor(detailBeans)
            val sheetTypeHelper = DeliverySheetTypeHelper.getInstance(aty)
            val branchNo = AppConfig.currentBranchNo()
            for (bean in detailBeans) {
                bean.itemId = CommonUtils.trimNullToEmpty(bean.itemId)
                bean.unitNo = CommonUtils.trimNullToEmpty(bean.unitNo)
                bean.itemBarcode = CommonUtils.trimNullToEmpty(bean.itemBarcode)
                bean.masterSupNo = bean.supNo
                bean.masterSupName = bean.supName
                // A supplier number on the request fills items that have none. masterSupNo keeps
                // the item's own supplier.
                val currentReq = this.shopCartReq
                if (currentReq != null) {
                    val supNo = currentReq.SupNo
                    if (supNo != null && supNo.isNotEmpty() && CommonUtils.isEmpty(bean.supNo)) {
                        bean.supNo = this.shopCartReq?.SupNo
                    }
                }
                // Unit count is set for non-YunFan versions, or for YunFan items of type "0".
                // Hidden multi-unit forces the count to 1.
                if (!ErpVersionType.isYunFan() || "0" == bean.itemType) {
                    bean.multipleUnit = if (param?.hiddenMultiUnit == true) {
                        1L
                    } else {
                        queryItemUnitCount(bean.itemId)
                    }
                }
                // Prices locally only when prices do not come from the API and needDealPrice
                // allows it.
                if (!isGetPriceByApi && needDealPrice(bean)) {
                    shopCartHelper.setDetailBeanPrice(bean, param)
                }
                // Wholesale sheets use 1.0 when the branch setting says so, and pfFactor
                // otherwise. Procurement sheets use cgSpec, and other sheets keep psSpec.
                if (DeliverySheetTypeHelper.isWholeSaleSheet(param?.sheetType)) {
                    bean.psSpec = if (sheetTypeHelper.isPsFactorNoUseUnitNum(branchNo) == true) {
                        1.0
                    } else {
                        CommonUtils.toDouble(bean.pfFactor)
                    }
                } else if (DeliverySheetTypeHelper.isProcurementSheet(param?.sheetType)) {
                    bean.psSpec = CommonUtils.toDouble(bean.cgSpec)
                }
                dealStockQty(bean)
            }
            Pair(detailBeans, size)
        })

        val observer = processedList.subscribe(
            { pair: Pair<List<DetailBean>, Int> ->
                launch {
                    val (beans, size) = pair
                    // Replaces or appends products, clears search text and recomputes the price
                    // and stock permissions.
                    _productState.update {
                        it.copy(
                            products = if (isLoadMore) it.products + beans else beans,
                            isAdjustPrc = param?.isAdjustPrc ?: false,
                            searchText = "",
                            isLoading = false,
                            hasMore = size >= loadPageSize,
                            priceGrant = param?.priceGrant != false,
                            showStock = stockGrant(param?.orderKind)
                        )
                    }
                    currentPage++
                }
            },
            { throwable: Throwable ->
                _productState.update {
                    it.copy(
                        isAdjustPrc = param?.isAdjustPrc ?: false,
                        searchText = "",
                        isLoading = false,
                        priceGrant = param?.priceGrant != false,
                        showStock = stockGrant(param?.orderKind),
                        error = throwable.message
                    )
                }
            },
            Functions.EMPTY_ACTION
        )
        compositeDisposable.add(observer)
    }

    private fun getPrice(
        shopCartHelper: ShopCartHelper, detailBeans: List<DetailBean>, param: ShopCartParam
    ): io.reactivex.Observable<List<DetailBean>> {
        // API pricing returns the priced list asynchronously. Otherwise the list passes through
        // unchanged and is priced locally later.
        return if (shopCartHelper.isGetPriceByApi(param.sheetType)) {
            shopCartHelper.setDeliveryPrice(
                detailBeans, param.branch, param.deliveryCenter, param.sheetType
            )
        } else {
            io.reactivex.Observable.just(detailBeans)
        }
    }

    /**
     * 处理价格调整的购物车数据
     */
    fun processPrcDetailBeans(detailBeans: List<DetailBean>, aty: Context) {
        for (item in detailBeans) {
            item.itemId = CommonUtils.trimNullToEmpty(item.itemId)
            item.unitNo = CommonUtils.trimNullToEmpty(item.unitNo)
            item.itemBarcode = CommonUtils.trimNullToEmpty(item.itemBarcode)
            // A blank quantity becomes "0" so subAmt can be computed.
            if (CommonUtils.isEmpty(item.acturalQty)) {
                item.acturalQty = "0"
            }
            if (!CommonUtils.isEmpty(item.acturalPrice) && !CommonUtils.isEmpty(item.acturalQty)) {
                item.subAmt = PriceNumberHelper.amt(item.acturalQty, item.acturalPrice)
            }
            // In price-adjust mode each item's prices are reloaded through the branch price
            // lookup.
            if (param != null && param!!.isAdjustPrc) {
                getDetailPrice(item)
            }
        }

        // The interceptor runs only after every item has been prepared.
        if (itemInterceptor != null) {
            itemInterceptor!!.interceptor(detailBeans)
        }
    }

    fun customProcessPrcDetailBeans(detailBeans: List<DetailBean>, context: Context) {
        processPrcDetailBeans(detailBeans, context)
    }

    /**
     * 处理搜索返回的商品数据并排序
     */
    fun processShopCartItems(
        items: List<DetailBean>, aty: Context, shopCartHelper: ShopCartHelper,
        isGetPriceByApi: Boolean, text: String
    ): List<DetailBean> {
        // Empty input is returned as it is, skipping the interceptor and the filter.
        if (items.isEmpty()) {
            return items
        }
        // The result is sorted with false before true on each key, in this order: exact barcode,
        // exact sub number, exact itemId, barcode prefix, itemId prefix, then itemId. For text
        // "69", barcode "69" comes before barcode "6901".
        val list = items.toMutableList()
        var detailBeans: MutableList<DetailBean> = list
        itemInterceptor?.interceptor(detailBeans)
        // 只保留已选的商品
        if (param?.orderKind == OrderKind.PEISONGSHOUHUO || param?.orderKind == OrderKind.PEITUISHOUHUO) {
            // For the two receipt order kinds, only items whose itemId is already selected remain.
            // With an empty selection the result is empty.
            detailBeans = list.filter { bean ->
                _detailBeans.value.any { it.itemId == bean.itemId }
            } as MutableList<DetailBean>
        }
        val sheetTypeHelper = DeliverySheetTypeHelper.getInstance(aty)
        val branchNo = AppConfig.currentBranchNo()
        for (bean in detailBeans) {
            // Marks the item as coming from a search.
            bean.isLandOrderSearch = true
            bean.itemId = CommonUtils.trimNullToEmpty(bean.itemId)
            bean.unitNo = CommonUtils.trimNullToEmpty(bean.unitNo)
            bean.itemBarcode = CommonUtils.trimNullToEmpty(bean.itemBarcode)
            bean.masterSupNo = bean.supNo
            bean.masterSupName = bean.supName
            val currentReq = this.shopCartReq
            if (currentReq != null) {
                val supNo = currentReq.SupNo
                if (supNo != null && supNo.isNotEmpty() && CommonUtils.isEmpty(bean.supNo)) {
                    bean.supNo = this.shopCartReq?.SupNo
                }
            }
            if (!ErpVersionType.isYunFan() || "0" == bean.itemType) {
                bean.multipleUnit = if (param?.hiddenMultiUnit == true) {
                    1L
                } else {
                    queryItemUnitCount(bean.itemId)
                }
            }
            // Unlike the category path, local pricing here does not consult needDealPrice.
            if (!isGetPriceByApi) {
                shopCartHelper.setDetailBeanPrice(bean, param)
            }
            if (DeliverySheetTypeHelper.isWholeSaleSheet(param?.sheetType)) {
                bean.psSpec = if (sheetTypeHelper.isPsFactorNoUseUnitNum(branchNo) == true) {
                    1.0
                } else {
                    CommonUtils.toDouble(bean.pfFactor)
                }
            } else if (DeliverySheetTypeHelper.isProcurementSheet(param?.sheetType)) {
                bean.psSpec = CommonUtils.toDouble(bean.cgSpec)
            }
        }
        // 与搜索文本匹配程度高的商品排在前面
        return detailBeans.sortedWith(
            compareBy<DetailBean> { it.itemBarcode != text }
                .thenBy { it.itemSubno != text }
                .thenBy { it.itemId != text }
                .thenBy { it.itemBarcode?.startsWith(text) != true }
                .thenBy { it.itemId?.startsWith(text) != true }
                .thenBy { it.itemId }
        ).toMutableList()
    }

    /**
     * 根据单据类型设置可订库存
     */
    private fun dealStockQty(item: DetailBean) {
        // DS sheets keep the item's own DC stock value, and other sheets take stockQty. Both pass
        // through getQty2.
        val stockQty = PriceNumberHelper.getQty(item.stockQty)
        item.setDCStockQty(
            PriceNumberHelper.getQty2(
                if (param != null && "DS" == param?.sheetType) {
                    PriceNumberHelper.getQty(item.getDCStockQty())
                } else {
                    stockQty
                }
            )
        )
    }

    private fun queryItemUnitCount(itemId: String): Long = model.queryItemUnitCount(itemId)

    private fun needDealPrice(bean: DetailBean): Boolean {
        // Procurement sheets take purchasePrice as the actual price and skip further pricing.
        // Every other sheet type returns true.
        if (SheetTypeHelper.isDeliverySheet(param?.sheetType) && !ErpVersionType.isYunFan()) {
            return true
        } else if (SheetTypeHelper.isProcurementSheet(param?.sheetType)) {
            bean.acturalPrice = bean.purchasePrice
            return false
        } else if (SheetTypeHelper.isWholeSaleSheet(param?.sheetType)) {
            return true
        } else if (SheetTypeHelper.isTransferSheet(param?.sheetType)) {
            return true
        } else if (SheetTypeHelper.isInventoryKeeperSheet(param?.sheetType)) {
            return true
        }
        return true
    }

    private fun getDetailPrice(item: DetailBean) {
        // Needs both param and its branch. Without either, the prices are left unchanged.
        val curParam = param ?: return
        val curBranchNo = curParam.branch ?: return

        val basePriceGet = BasePriceGet()
        val itemId = item.itemId
        val itemSubNo = item.itemSubno
        val unitNo = item.unitNo
        val price: Price =
            basePriceGet.getPurchasePriceByBranch(itemId, itemSubNo, unitNo, curBranchNo)
        item.purchasePrice = price.purchasePrice
        item.retailPrice = price.retailPrice
        item.salesPrice = price.salesPrice
        item.deliveryPrice = price.deliveryPrice
        item.vipPrice = price.vipPrice
        item.vipPrice2 = price.vipPrice2
        item.vipPrice3 = price.vipPrice3
    }

    private fun getNormalShopCart(shopCartReq: ShopCartReq): io.reactivex.Observable<List<DetailBean>> =
        goodPriceModel.getShopCart(shopCartReq)

    fun getShopCart(shopCartReq: ShopCartReq, shengXian: Boolean): io.reactivex.Observable<List<DetailBean>> {
        // The fresh protocol is used only when fresh pricing is requested and the ERP is not
        // YunFan.
        if (!shengXian || ErpVersionType.isYunFan()) {
            return getNormalShopCart(shopCartReq)
        }

        // Copies the paging and filter fields into the fresh request. The last three arguments are
        // fixed flags.
        val shengxianCartShopReq = ShengxianCartShopReq(
            shopCartReq.BranchNo, shopCartReq.SupNo, shopCartReq.BillType, shopCartReq.OperId,
            shopCartReq.Itemcls, shopCartReq.SeacharData, shopCartReq.PageIndex,
            shopCartReq.PageSize, "1", "0", "1"
        )
        val realUrl = "ma_pr_get_ShoppingCar_list"
        return getShengxianShopCart(
            CommonRequest(
                realUrl, shengxianCartShopReq
            )
        )
    }

    private fun getShengxianShopCart(commonRequest: CommonRequest<ShengxianCartShopReq>): io.reactivex.Observable<List<DetailBean>> {
        val shengxianShopCart = goodPriceModel.getShengxianShopCart(commonRequest.realUrl(), commonRequest)
        // A null DATA_1 gives an empty list rather than an error.
        return shengxianShopCart.map({ response: ShengxianCartShopResp ->
            // 生鲜协议返回的列表在data_1中
            response.DATA_1?.let { ArrayList(it) } ?: ArrayList()
        })
    }

    /**
     * 判断是否需要网库存和要货量
     */
    private fun supportDcStockQty(isFresh: Boolean): Boolean {
        // The DC stock check applies when overInventory returns false for this sheet type,
        // property and freshness.
        return !DcOrderQtyUtils.overInventory(param?.sheetType ?: "", param?.property, isFresh)
    }

    /**
     * 判断是否授权库存
     */
    fun stockGrant(orderKind: OrderKind?): Boolean {
        // Requires both an order kind in NEED_STOCK_ORDER_KINDS and the stock-query view
        // permission. A null order kind gives false.
        return NEED_STOCK_ORDER_KINDS.contains(orderKind) &&
                GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.orderName)
    }

    /**
     * 获取或创建购物车请求参数
     */
    private fun getShopCartRequest(): ShopCartReq {
        // Created lazily and then reused, so Itemcls and PageIndex set by onClsClick carry into
        // later loads.
        if (shopCartReq == null) {
            shopCartReq = getDefaultShopCartReq()
        }
        return shopCartReq!!
    }

    /**
     * 获取默认的购物车请求参数
     */
    private fun getDefaultShopCartReq(): ShopCartReq {
        val shopCartReq = ShopCartReq()
        shopCartReq.PageIndex = 1
        // The category comes from the current selection at the moment the request is built.
        shopCartReq.Itemcls = getClsNo()
        shopCartReq.PageSize = loadPageSize
        param?.let { param ->
            shopCartReq.BillType = param.sheetType
            shopCartReq.SupNo = param.supNo
            shopCartReq.BranchNo = param.branch
            shopCartReq.BranchIdDb = param.branchDb
            shopCartReq.DCBranchId = param.deliveryCenter
            // The department goes into ItemDptNo for YuYun and into ItemDeptno otherwise.
            if (ErpVersionType.isYuYun()) {
                shopCartReq.ItemDptNo = param.deptNo
            } else {
                shopCartReq.ItemDeptno = param.deptNo
            }
        }
        shopCartReq.OperId = io.reactivex.exceptions.UserSession.getOperId()
        return shopCartReq
    }

    /**
     * 获取选中分类的编号
     */
    private fun getClsNo(): String {
        val smallCls = _smallCurCls.value
        val bigCls = _bigCurCls.value
        // A small category takes priority over a big one. With neither selected, the class filter
        // is an empty string.
        if (smallCls != null) {
            return smallCls.itemClsNo!!
        }
        return bigCls?.itemClsNo ?: ""
    }

    private fun onClsClick(context: Context, itemCls: ItemCls) {
        // A category click resets paging and search text before loading page 1.
        currentPage = 1
        // 清空搜索文本
        _productState.update { it.copy(searchText = "") }

        // 构建请求参数
        val shopCartReq = getShopCartRequest()
        shopCartReq.Itemcls = itemCls.itemClsNo
        shopCartReq.PageIndex = currentPage

        // 加载对应分类的商品
        loadShopCarts(context, false)
    }

    /**
     * 搜索商品
     */
    private fun searchItems(seachKey: String, context: Context) {
        val searchParams = SearchItemsUtil.SearchParams()
        searchParams.key = seachKey
        val shopCartHelper = ShopCartHelper(context)
        val isGetPriceByApi = shopCartHelper.isGetPriceByApi(param?.sheetType)
        // Search params come from param, falling back to empty strings or nulls when it is unset.
        searchParams.branchNo = param?.branch ?: ""
        searchParams.lifeCycles =
            OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(param?.orderKind)
        searchParams.checkSup = SearchItemsUtil.isCheckSupNeeded(
            param?.orderKind, param?.sheetType
        )
        searchParams.deptNo = param?.deptNo ?: ""
        // 以下单据类型需要匹配生鲜等级
        if (param?.sheetType == "SS" ||
            param?.sheetType == "SO" ||
            param?.sheetType == "RI" ||
            param?.sheetType == "TD" ||
            param?.sheetType == "PA"
        ) {
            // SS, SO, RI, TD and PA sheets search with fresh-grade matching.
            searchParams.matchFreshGrade = true
        }
        searchParams.orderKind = param?.orderKind
        searchParams.supNo = param?.supNo ?: ""
        searchParams.supControl = ProductFactory.instance(context).createProcurementModel()
            .supControl()
        searchParams.deliveryCenterIds = param?.deliveryCenterIds ?: ""

        _productState.update { it.copy(isLoading = true, error = null) }
        searchParams.limit = loadPageSize
        // The offset counts whole pages: page 3 gives (3-1)×20 = 40.
        searchParams.offset = (currentPage - 1) * loadPageSize

        // The key is passed both as the sort text and as the searchText written to state.
        SearchItemsUtil.searchItems(context, searchParams, SearchItemsCallback(this, context, shopCartHelper, isGetPriceByApi, seachKey, seachKey))
    }

    /**
     * 更新各分类已选商品的数量
     */
    fun refreshClsSelectCount() {
        val detailBeans = _detailBeans.value
        val currentList = _bigClsList.value
        val newList = mutableListOf<ItemCls>()

        currentList.forEach {
            // Counts go onto copies, so the original ItemCls objects stay unchanged and the flow
            // receives a new list.
            val newItemCls = it.copy()
            var num = 0
            if (!detailBeans.isNullOrEmpty()) {
                detailBeans.forEach { detailBean ->
                    if (CommonUtils.isNotEmpty(detailBean.itemClsId)) {
                        // An item counts toward a top category when its itemClsId starts with that
                        // category number; for example, "0102" counts for "01".
                        if (detailBean.itemClsId.length >= it.itemClsNo.length && detailBean.itemClsId.startsWith(
                                it.itemClsNo
                            )
                        ) {
                            num++
                        }
                    }
                }
            }
            newItemCls.itemCount = num
            newList.add(newItemCls)
        }
        _bigClsList.value = newList
    }

    /**
     * 释放所有订阅
     */
    override fun onCleared() {
        super.onCleared()
        // Disposes any pending category load so it cannot update state after clearing.
        compositeDisposable.clear()
    }
}
