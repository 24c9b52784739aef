/*
 * Drives a stock lookup screen where the user filters by warehouse, category, supplier, brand,
 * status and a quantity comparison, then pages through matching stock rows. Each picker screen
 * returns its choice through an activity result, which is stored in a field and immediately
 * triggers search. search builds a fresh StockQueryReq from all current filters and keeps it in
 * stockQuery. loadMore then reuses that request with a cursor taken from the last row. Both paths
 * feed backInfo, which replaces or appends adapter data and decides when paging ends. A hardware
 * scan through ScanGoodsView searches by one product instead of the typed text.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.AppHelper
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.bean.StatusBean
import com.garsavel.merchantassistant.databinding.ActivityStockQueryBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.StockQueryReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.net.response.StockBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.StockQueryAdp
import com.garsavel.merchantassistant.ui.mvp.presenter.StockQueryPresenter
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Hilt-injected activity; its layout and all wiring are set up in initData, not onCreate.
 */
@UIPath("main-stock_query")
@AndroidEntryPoint
class StockQueryActivity : Hilt_StockQueryActivity() {
    private lateinit var mBinding: ActivityStockQueryBinding

    private lateinit var stockQueryAdp: StockQueryAdp
    private lateinit var mScanGoodsView: ScanGoodsView

    /**
     * The result launchers are registered as property initializers, so they exist before the
     * activity starts, as registerForActivityResult requires.
     */
    private val supplierResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::onSupplierResult)
    private val shopResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::onShopResult)
    private val brandResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::onBrandResult)
    private val statusResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::onStatusResult)
    /**
     * Serves both as maxRows in each request and as the threshold in backInfo: a page shorter than
     * this means no further pages.
     */
    private val pageSize = 20

    /**
     * Last product returned by the scanner; search uses it to fill itemId and itemSubno.
     */
    private var mGoodsBean: DetailBean? = null
    /**
     * The most recent request, kept so loadMore can page the same filters; stays null until the
     * first search builds one.
     */
    private var stockQuery: StockQueryReq? = null
    private var mItemClassBean: ItemClsBean? = null
    private var mSupInfo: SupInfo? = null
    private var mBranchInfo: BranchInfo? = null

    /**
     * Position of the selected comparison operator in spinnerType, sent as a string; "0" matches
     * the first entry, ">".
     */
    private var mComputer = "0"
    private var mItemBrand: ItemBrandBean? = null
    private var mStatusBean: StatusBean? = null

    /**
     * Lets search hand a scanned product to registered interceptors before any request is made.
     */
    private lateinit var arrayInterceptor: IArrayInterceptor<DetailBean>

    private val mPresenter by viewModels<StockQueryPresenter>()

    /**
     * Shared handler for first-page and load-more responses; whether the request was a page
     * continuation is read from stockQuery.ItemIdTemp.
     */
    private fun backInfo(stockBeanList: List<StockBean>?) {
        // Hides each filter's clear button when its label is empty, so cleared filters show no
        // clear icon after results arrive.
        if (mBinding.llCategory.labelText.isNullOrEmpty()) {
            mBinding.llCategory.setShowClear(false)
        }

        if (mBinding.llSupplier.labelText.isNullOrEmpty()) {
            mBinding.llSupplier.setShowClear(false)
        }

        if (mBinding.llBrand.labelText.isNullOrEmpty()) {
            mBinding.llBrand.setShowClear(false)
        }

        if (mBinding.llStatus.labelText.isNullOrEmpty()) {
            mBinding.llStatus.setShowClear(false)
        }

        // An empty first page (no cursor) shows a toast, empties the list and returns early, so
        // the paging calls below are skipped.
        if (stockBeanList == null || stockBeanList.isEmpty()) {
            if (stockQuery?.ItemIdTemp.isNullOrEmpty()) {
                showToastWithVibrator("没有查询到商品库存信息")
                stockQueryAdp.data.clear()
                stockQueryAdp.notifyDataSetChanged()
                return
            }
        }

        KeyboardUtils.hideSoftInput(mBinding.etSearch)
        // A non-empty cursor means this is a later page, so rows are appended and the load-more
        // spinner is stopped; otherwise the list is replaced.
        if (!stockQuery?.ItemIdTemp.isNullOrEmpty()) {
            stockQueryAdp.loadMoreComplete()
            stockBeanList?.let {
                stockQueryAdp.data.addAll(it)
                stockQueryAdp.notifyDataSetChanged()
            }
        } else {
            stockQueryAdp.setNewData(stockBeanList)
        }

        // For example, 20 rows keeps load-more active, while 13 rows or none marks the end,
        // because fewer than pageSize rows means the data is exhausted.
        if (stockBeanList.isNullOrEmpty()) {
            stockQueryAdp.loadMoreEnd()
        } else if (stockBeanList.size < pageSize) {
            stockQueryAdp.loadMoreEnd()
        }
    }

    /**
     * Stores the brand picked in ItemBrandActivity under the "Brand" extra, shows its clear button
     * and reruns the search; a cancelled pick has no data and changes nothing.
     */
    private fun onBrandResult(result: ActivityResult) {
        result.data?.getSerializableExtra("Brand")?.run {
            mItemBrand = this as ItemBrandBean
            mBinding.llBrand.labelText = mItemBrand?.itemBrandName
            mBinding.llBrand.setShowClear(true)
            mBinding.llBrand.imgClear.setOnClickListener(::clearBrand)
            search(null, null)
        }
    }

    /**
     * Drops the brand filter and searches again with the remaining filters.
     */
    private fun clearBrand(@Suppress("UNUSED_PARAMETER") view: View) {
        mItemBrand = null
        mBinding.llBrand.labelText = ""
        search(null, null)
    }

    /**
     * Gate for the keyboard search action: blank text never searches.
     */
    private fun canSearch(): Boolean {
        val etSearch = mBinding.etSearch
        val text = etSearch.text.toString()
        if (CommonUtils.isNullOrBlank(text)) {
            return false
        }
        val regex = Regex("[0-9]+")
        // Kotlin's matches needs the whole trimmed text to be digits, so "123456" passes and
        // "12345" fails, while any text with a non-digit needs only two characters, so "ab"
        // passes.
        return if (regex.matches(text.trim())) text.trim().length >= 6 else text.trim().length >= 2
    }

    private fun cleanSearch() {
        mBinding.etSearch.setText("")
    }

    private fun focusSearch() {
        mBinding.etSearch.requestFocus()
    }

    /**
     * Uses the last loaded row as the paging cursor: flowId under isYuYun, ItemId otherwise; with
     * no rows nothing is requested.
     */
    private fun onLoadMore() {
        stockQueryAdp.data.lastOrNull()?.let {
            val lastItemId = if (ErpVersionType.isYuYun()) {
                it.flowId
            } else {
                it.ItemId
            }
            loadMore(lastItemId)
        }
    }

    /**
     * Opens GoodsQueryActivity for the tapped row; under isYuYun taps are ignored.
     */
    private fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ErpVersionType.isYuYun()) {
            return
        }
        val itemBean = adp.data[position] as StockBean
        // Rows without a branchId get a toast and no navigation.
        if (itemBean.branchId.isNullOrEmpty()) {
            showToast("此商品没有门店库存")
            return
        }

        // Navigation also needs the view grant for SHANG_PIN_CHA_XUN; without it the tap does
        // nothing. The row is passed whole under the "itemid" key.
        if (GrantUtils.getInstance().checkOrderView(OrderKind.SHANG_PIN_CHA_XUN.orderName)) {
            val intent = Intent(this, GoodsQueryActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("itemid", itemBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Reacts to the IME search action or any key-down event and always returns true, so the editor
     * never falls back to its default handling.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            event != null &&
            event.action == KeyEvent.ACTION_DOWN
        ) {
            if (!canSearch()) {
                showToast("请输入6位以上条码/助记码或2位以上的商品名称")
                return true
            }

            // search reads etSearch into the request before cleanSearch empties the field;
            // swapping these two would send an empty search string.
            search(null, null)
            cleanSearch()
        }
        return true
    }

    private fun initOnClick() {
        // The category picker returns its choice through a callback instead of an activity result
        // launcher.
        mBinding.llCategory.clIndex.click {
            ItemClassTreeActivity.startForSingle(this, true, ::onItemClassSelected)
        }
        mBinding.llShop.clIndex.click(::onShopClick)
        mBinding.llSupplier.clIndex.click(::onSupplierClick)
        mBinding.llBrand.clIndex.click(::onBrandClick)
        mBinding.llStatus.clIndex.click(::onStatusClick)
        mBinding.tvSearch.click { search(null, null) }
        mBinding.tvExpand.click(::onExpandClick)
        mBinding.imgExpand.click(::onExpandIconClick)
    }

    /**
     * Stores the chosen category, whose itemClsNo becomes the category filter, then reruns the
     * search.
     */
    private fun onItemClassSelected(it: ItemClsBean) {
        mItemClassBean = it
        mBinding.llCategory.labelText = it.itemClsName
        mBinding.llCategory.setShowClear(true)
        mBinding.llCategory.imgClear.setOnClickListener(::clearCategory)
        search(null, null)
    }

    private fun clearCategory(@Suppress("UNUSED_PARAMETER") view: View) {
        mItemClassBean = null
        mBinding.llCategory.labelText = ""
        search(null, null)
    }

    /**
     * Opens the warehouse list; under isYunFan it passes "-1" as sheetType. The warehouse filter
     * has no clear button, since search refuses to run without a branch.
     */
    private fun onShopClick(@Suppress("UNUSED_PARAMETER") it: ConstraintLayout) {
        val intent = Intent(this, BranchList2Activity::class.java)
        intent.putExtra("TITLE", "选择仓库")

        if (ErpVersionType.isYunFan()) {
            intent.putExtra("sheetType", "-1")
        }
        shopResult.launch(intent)
    }

    /**
     * supType is "2" under isYuShang and "1" otherwise.
     */
    private fun onSupplierClick(@Suppress("UNUSED_PARAMETER") it: ConstraintLayout) {
        val intent = Intent(this, SupActivity::class.java)
        if (ErpVersionType.isYuShang()) {
            intent.putExtra("supType", "2")
        } else {
            intent.putExtra("supType", "1")
        }
        supplierResult.launch(intent)
    }

    private fun onBrandClick(@Suppress("UNUSED_PARAMETER") it: ConstraintLayout) {
        brandResult.launch(Intent(this, ItemBrandActivity::class.java))
    }

    private fun onStatusClick(@Suppress("UNUSED_PARAMETER") it: ConstraintLayout) {
        val intent = Intent(this, StatusActivity::class.java)
        // intent_bool is passed as true to StatusActivity.
        intent.putExtra("intent_bool", true)
        statusResult.launch(intent)
    }

    /**
     * Toggles the extra filter rows; a null showMore counts as false, so the first tap expands.
     * showStock always follows showMore, and the icon and label swap to match.
     */
    private fun onExpandClick(@Suppress("UNUSED_PARAMETER") it: TextView) {
        mBinding.showMore = mBinding.showMore != true
        mBinding.showStock = mBinding.showMore

        if (mBinding.showMore == true) {
            mBinding.imgExpand.setImageResource(R.mipmap.ic_un_expand)
            mBinding.tvExpand.text = "收起"
        } else {
            mBinding.imgExpand.setImageResource(R.mipmap.ic_expand)
            mBinding.tvExpand.text = "展开"
        }
    }

    /**
     * Tapping the icon goes through tvExpand so both controls share one toggle path.
     */
    private fun onExpandIconClick(@Suppress("UNUSED_PARAMETER") it: ImageView) {
        mBinding.tvExpand.performClick()
    }

    private fun requestStockInfo(stockQuery: StockQueryReq) = mPresenter.getInfo(stockQuery)

    /**
     * Next page for the current filters: the cursor is written into the stored request rather than
     * building a new one. With no earlier search, paging is simply ended.
     */
    private fun loadMore(lastItemId: String) {
        if (stockQuery == null) {
            stockQueryAdp.loadMoreEnd()
            return
        }

        stockQuery?.ItemIdTemp = lastItemId
        val stockSubscriber = object : AbstractOnNextListener<List<StockBean>>() {
            override fun onNext(response: List<StockBean>) {
                backInfo(response)
            }

            // A failed page switches the adapter to its load-more failure state; rows already
            // shown stay.
            override fun onError(e: Throwable) {
                stockQueryAdp.loadMoreFail()
            }
        }
        stockQuery?.let {
            CommonUtils.bindToLifecycle(requestStockInfo(it), this)
                .subscribe(ProgressSubscriber(this@StockQueryActivity, stockSubscriber))
        }
    }

    private fun onWindowFocusGained() {
        //请求获取焦点
        mBinding.etSearch.requestFocus()
    }

    /**
     * Starts a new first-page query from the current filter fields. Every caller in this activity
     * passes null for lastItemId, and goodsBean is non-null only for a scan.
     */
    private fun search(lastItemId: String?, goodsBean: DetailBean?) {
        // A branch is required; without one the user is told and no request is made.
        if (mBranchInfo == null) {
            showToast("没有选择门店")
            return
        }

        // 开启拦截器，来分发和拦截数据
        if (arrayInterceptor.interceptor(goodsBean)) {
            return
        }

        // If an interceptor claimed the scanned product above, the method has already returned.
        // Otherwise any missing filter is sent as an empty string.
        val itemId = goodsBean?.itemId ?: ""
        val itemSubno = goodsBean?.itemSubno ?: ""
        val itemClsNo = mItemClassBean?.itemClsNo ?: ""
        val supId = mSupInfo?.supId ?: "" //供应商ID
        val itemBrand = mItemBrand?.itemBrand ?: ""
        val status = mStatusBean?.status ?: ""

        val qty = mBinding.etQty.text.toString()
        // An empty quantity field sends null, so no quantity comparison value is set; otherwise
        // the text is parsed with DoubleUtils.valueOf.
        val etQty = if (qty.isNotEmpty()) DoubleUtils.valueOf(qty) else null

        val branchId = mBranchInfo?.branchId ?: ""
        val maxRows = pageSize
        val computer = mComputer
        // A scan searches by the product's ids only, so the typed text is sent only when no
        // product is given.
        val mSearchStr: String? =
            if (goodsBean == null) mBinding.etSearch.text.toString().trim() else null

        // Replacing stockQuery here makes later loadMore calls page this query, not the previous
        // one.
        stockQuery =
            StockQueryReq(itemId,
                itemSubno,
                branchId,
                itemClsNo,
                supId,
                maxRows,
                itemBrand,
                status,
                computer,
                etQty,
                lastItemId,
                mSearchStr)

        val stockSubscriber = object : AbstractOnNextListener<List<StockBean>>() {
            override fun onNext(response: List<StockBean>) {
                backInfo(response)
            }

            override fun onError(e: Throwable) {
                stockQueryAdp.loadMoreFail()
            }
        }
        stockQuery?.let {
            CommonUtils.bindToLifecycle(requestStockInfo(it), this)
                .subscribe(ProgressSubscriber(this@StockQueryActivity, stockSubscriber))
        }
    }

    /**
     * Stores the warehouse returned under the "branch" extra, updates its label and searches
     * again.
     */
    private fun onShopResult(result: ActivityResult) {
        result.data?.getSerializableExtra("branch")?.run {
            mBranchInfo = this as BranchInfo
            mBinding.llShop.labelText = mBranchInfo?.branchName
            search(null, null)
        }
    }

    /**
     * Same flow as the other pickers, for the "Status" extra.
     */
    private fun onStatusResult(result: ActivityResult) {
        result.data?.getSerializableExtra("Status")?.run {
            mStatusBean = this as StatusBean
            mBinding.llStatus.labelText = mStatusBean?.statusName
            mBinding.llStatus.setShowClear(true)
            mBinding.llStatus.imgClear.setOnClickListener(::clearStatus)
            search(null, null)
        }
    }

    private fun clearStatus(@Suppress("UNUSED_PARAMETER") view: View) {
        mStatusBean = null
        mBinding.llStatus.labelText = ""
        search(null, null)
    }

    /**
     * Same flow for the supplier under the "sup" extra; supId becomes the supplier filter.
     */
    private fun onSupplierResult(result: ActivityResult) {
        result.data?.getSerializableExtra("sup")?.run {
            mSupInfo = this as SupInfo
            mBinding.llSupplier.labelText = mSupInfo?.supName
            mBinding.llSupplier.setShowClear(true)
            mBinding.llSupplier.imgClear.setOnClickListener(::clearSupplier)
            search(null, null)
        }
    }

    private fun clearSupplier(@Suppress("UNUSED_PARAMETER") view: View) {
        mSupInfo = null
        mBinding.llSupplier.labelText = ""
        search(null, null)
    }

    /**
     * Entry point for setup: view binding, focus, interceptors, list, default warehouse, click
     * handlers, operator spinner, scanner and editor listener.
     */
    override fun initData() {
        mBinding = ActivityStockQueryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // post 到消息队列中再设置焦点
        mBinding.etSearch.post(::focusSearch)

        // ItemClsInterceptor is the only interceptor registered, constructed with true.
        arrayInterceptor = ArrayInterceptor<DetailBean>().apply {
            registerInterceptor(ItemClsInterceptor(true))
        }

        stockQueryAdp = StockQueryAdp(this, ArrayList())
        // Scrolling to the list end calls onLoadMore, which fetches the next page.
        stockQueryAdp.setOnLoadMoreListener(::onLoadMore, mBinding.rvList)
        stockQueryAdp.setEnableLoadMore(true)
        // Disabling change animations stops rows from cross-fading when notifyDataSetChanged
        // rebinds them.
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        (mBinding.rvList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvList.adapter = stockQueryAdp
        stockQueryAdp.setOnItemClickListener(::onItemClick)

        // A default warehouse is set only when both shop code and shop name are non-blank.
        if (!CommonUtils.isNullOrBlank(AppHelper.getShopCode()) && !CommonUtils.isNullOrBlank(
                AppHelper.getShopName())
        ) {
            // The BranchInfo is created before either branch below fills it, so if neither does,
            // search still passes its branch check and sends an empty branchId.
            mBranchInfo = BranchInfo()
            if (ErpVersionType.isYuYun()) {
                // Under isYuYun the first warehouse from YuYunFactory for the shop code is used;
                // an empty list leaves the fields unset.
                val data = YuYunFactory.getWarehouseList(AppHelper.getShopCode())
                if (!data.isNullOrEmpty()) {
                    mBranchInfo?.branchId = data[0].branchId
                    mBranchInfo?.branchName = data[0].branchName
                }
            } else {
                // Otherwise the shop code and name are used directly, unless yunfanLoginHead is
                // true.
                if (!BranchInfoHelper.yunfanLoginHead()) {
                    mBranchInfo?.branchId = AppHelper.getShopCode()
                    mBranchInfo?.branchName = AppHelper.getShopName()
                }
            }
            mBinding.llShop.labelText = mBranchInfo?.branchName
        }
        initOnClick()
        // The order matters: mComputer sends the selected index, so for example choosing "<" sends
        // "3".
        val list = arrayOf(">", ">=", "=", "<", "<=")
        val adapter = ArrayAdapter(this, R.layout.spinner_stock_query, list)
        mBinding.spinnerType.adapter = adapter
        mBinding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // 比较方式按下拉框位置传给接口
                mComputer = position.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Scan results go through search with the product; the search box is emptied first so the
        // typed text does not also apply.
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detail: DetailBean) {
                mGoodsBean = detail
                mBinding.etSearch.setText("")
                search(null, mGoodsBean)
            }

            override fun searchCondition(): SearchBean {
                // The scanner's lookup is restricted to the currently selected warehouse.
                return SearchBean().apply {
                    branchId = mBranchInfo?.branchId
                }
            }
        }

        mBinding.etSearch.setOnEditorActionListener(::onEditorAction)
    }

    /** 按键事件交给扫码视图处理 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each key event is handed to the scan view and then still gets default handling.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Window focus can change before initData assigns mBinding; reading an uninitialized
            // lateinit would throw, so the check comes first.
            if (::mBinding.isInitialized) {
                mBinding.etSearch.post(::onWindowFocusGained)
            }
        }
    }
}
