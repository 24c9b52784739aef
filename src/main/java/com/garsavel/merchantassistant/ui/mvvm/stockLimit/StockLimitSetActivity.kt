/*
 * Lets the user view and edit per-item minimum and maximum stock quantities for one branch. The
 * view model's class list fills a vertical big-class list and a horizontal small-class strip, and
 * picking either one passes the chosen class to the view model. The goods LiveData then fills the
 * goods list in one of three ways by LoadType: reload, next page or scan. Tapping a row, scanning
 * or searching looks the product up and opens StockLimitDialog. Saving sends an update request and
 * waits on the view model's updateState flow before it patches the row or reloads the class list.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.databinding.ActivityStockLimitSetBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.adapter.ItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.adapter.PopWindowItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitViewModel.LoadType
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import app.util.bindLifecycle
import com.garsavel.merchantassistant.base.ext.showToast

@UIPath("main-stock_limits")
@AndroidEntryPoint
class StockLimitSetActivity : Hilt_StockLimitSetActivity() {

    /**
     * Inflated on first access. onCreate reads binding.titleView before setContentView, and that
     * works because the lazy delegate creates the binding right then.
     */
    private val binding by lazy {
        ActivityStockLimitSetBinding.inflate(layoutInflater)
    }
    /**
     * One view model instance serves the header composable, both class lists, the goods list and
     * every save path, so branch and selection state live there and not in this activity.
     */
    private val viewModel: StockLimitViewModel by viewModels()

    private val itemBigClsAdapter by lazy { StockLimitClsAdapter() }
    private val itemLimitGoodsAdapter by lazy { StockLimitGoodsAdapter() }

    private val mItemSmallClsAdapter by lazy { ItemSmallClsAdapter() }

    /**
     * Assigned only in initScanner, which onCreate calls. A key event reaching onKeyDown before
     * that would throw UninitializedPropertyAccessException.
     */
    private lateinit var scanKeyHelper: ScanKeyHelper

    /**
     * Holds the coroutine waiting for the latest save to be confirmed. Each new save cancels it
     * first, so at most one waiter runs at a time.
     */
    private var updateStateJob: Job? = null

    /**
     * Each non-empty class list resets both class selections to the first big class and shows its
     * small classes. An empty emission is ignored and the old lists stay on screen.
     */
    override fun initData() {
        lifecycleScope.launch {
            viewModel.classList.collect { classList ->
                if (classList.isNotEmpty()) {
                    itemBigClsAdapter.resetSelectPos()
                    itemBigClsAdapter.setNewData(classList)
                    // Only the first big class's subclasses are shown, which matches the selection
                    // reset above. The small-class strip is hidden when that class has none.
                    val mItemClsList = classList[0].subItemCls
                    binding.clSmallClass.visibility =
                        if (mItemClsList.isEmpty()) View.GONE else View.VISIBLE
                    mItemSmallClsAdapter.resetSelectPos()
                    mItemSmallClsAdapter.setNewData(mItemClsList)
                    // Tells the view model the first big class is selected, so its state agrees
                    // with the adapter highlight that was just reset.
                    viewModel.updateSelectItemCls(itemBigClsAdapter.data[0])
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header takes two callbacks: the first opens the goods search screen and the second
        // opens the branch picker.
        binding.titleView.setContent {
            StockLimitHeader(viewModel, {
                val intent = Intent(this, StockLimitSearchActivity::class.java)
                // Passes the current branch id and name so the search screen works against the
                // same branch.
                intent.putExtra("KEY_SaleOutBranchId", viewModel.branch.value.branchId)
                intent.putExtra("KEY_SaleOutBranchName", viewModel.branch.value.branchName)
                // When the search screen returns, the goods list is reloaded through
                // loadGoodsList's default arguments, so limits saved there show up here.
                startActivityForResult(intent) {
                    viewModel.loadGoodsList()
                }
            }, {
                updateBranch()
            })
        }
        setContentView(binding.root)
        initBigClsAdapt()
        initSmallAdapt()
        initGoodsAdapt()
        // Pull-to-refresh is off. Only load-more is used, and it asks for the next page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadGoodsList(LoadType.NextPage) }
        binding.imgScanning.setOnClickListener {
            // The camera scan callback drops blank results, so an empty read never starts a scan
            // lookup.
            ScanUtils.getInstance().initScan(this) { barcode ->
                if (barcode.isNotBlank()) {
                    viewModel.loadGoodsList(LoadType.Scan, barcode)
                }
            }
        }
        initScanner()
        // Starts the class load. The result arrives through the classList collector in initData,
        // which then fills both class lists.
        viewModel.loadClsList()
    }

    /**
     * Every key event goes to the scan helper first so hardware scanner input is caught. It is
     * still passed to super, so normal key handling goes on.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        scanKeyHelper.onKeyEvent(event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Refocuses the search field whenever the window regains focus, for example after a dialog
        // or popup closes, so scanner input lands there again.
        if (hasFocus && !binding.edtSearch.isFocused) {
            binding.edtSearch.isFocusable = true
            binding.edtSearch.requestFocus()
        }
    }

    // region 大类
    private fun initBigClsAdapt() {
        //修改默认的动画 用null代替，或者关闭change动画
        (binding.rvClass.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.rvClass.layoutManager = LinearLayoutManager(this)
        binding.rvClass.isFocusable = false
        binding.rvClass.adapter = itemBigClsAdapter
        // Does the same work as initData, but for the tapped position. Rapid repeat taps are
        // dropped before any state changes.
        itemBigClsAdapter.setOnItemClickListener { _, _, position ->
            if (ButtonUtils.isShortFastClick()) {
                return@setOnItemClickListener
            }
            itemBigClsAdapter.setSelectPos(position)
            val mItemClsList = itemBigClsAdapter.data[position].subItemCls
            binding.clSmallClass.visibility = if (mItemClsList.isEmpty()) View.GONE else View.VISIBLE
            mItemSmallClsAdapter.resetSelectPos()
            mItemSmallClsAdapter.setNewData(mItemClsList)
            viewModel.updateSelectItemCls(itemBigClsAdapter.data[position])
        }
    }

    // endregion  大类

    // region 商品
    private fun initGoodsAdapt() {
        itemLimitGoodsAdapter.setEmptyView(EmptyViewFactory.create(getKMString(R.string.empty_view_normal)))
        binding.rvGoodsList.layoutManager = LinearLayoutManager(this)
        getKMDrawable(R.drawable.divider_with_15_padding)?.let {
            binding.rvGoodsList.addItemDecoration(LinearDividerItemDecoration(RecyclerView.VERTICAL, it))
        }
        binding.rvGoodsList.adapter = itemLimitGoodsAdapter
        // The row highlight moves even on a rapid tap. Only the product lookup is skipped by the
        // fast-click check.
        itemLimitGoodsAdapter.setOnItemClickListener { _, _, position ->
            itemLimitGoodsAdapter.setPos(position)
            if (ButtonUtils.isShortFastClick()) {
                return@setOnItemClickListener
            }
            loadItem(position)
        }

        lifecycleScope.launch {
            viewModel.goodsList.observe(this@StockLimitSetActivity) {
                // Reload replaces the list and scrolls to the top. NextPage appends rows. Scan
                // opens a dialog for the first match instead of touching the list.
                when (it.loadType) {
                    StockLimitViewModel.LoadType.Reload -> {
                        itemLimitGoodsAdapter.resetPos()
                        itemLimitGoodsAdapter.setNewData(it.curPageGoodsList)
                        binding.rvGoodsList.scrollToPosition(0)
                        binding.refreshLayout.finishLoadMore(true)
                        // A first page under 20 rows ends paging. For example, 12 rows means no
                        // more data, while 20 rows turns load-more back on and clears any earlier
                        // no-more-data state.
                        if (it.curPageGoodsList.size < 20) { // 没有超过一页 ,只占用搜索结果一页的空间
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setEnableLoadMore(true)
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }

                    StockLimitViewModel.LoadType.NextPage -> {
                        itemLimitGoodsAdapter.addData(it.curPageGoodsList)
                        // A page shorter than StockLimitData.PAGE_SIZE marks the end, so load-more
                        // stops. A full page only finishes the current load.
                        if (it.curPageGoodsList.size < StockLimitData.PAGE_SIZE) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }

                    StockLimitViewModel.LoadType.Scan -> {
                        if (it.curPageGoodsList.isNotEmpty()) {
                            searchItem(it.curPageGoodsList[0])
                        } else {
                            // With no match, the YunFan ERP version retries the cached search text
                            // through the precise string search. Other versions just show a
                            // not-found toast.
                            if (ErpVersionType.isYunFan()) {
                                viewModel.searchContentCache?.let { it1 -> searchItem(it1) }
                            } else {
                                showToast("未找到该商品")
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion 商品

    // region 扫码
    private fun initScanner() {
        // The helper is tied to edtSearch, the same field onWindowFocusChanged keeps focused.
        scanKeyHelper = ScanKeyHelper.newBuilder()
            .editText(binding.edtSearch)
            .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {
                override fun onKeyBoard(barcode: String) {
                }

                // Only scanner input (isScan) is handled. Text already in the search field wins
                // over the barcode argument and is sent untrimmed, while the barcode is trimmed.
                override fun onScanSuccess(barcode: String, isScan: Boolean) {
                    if (isScan) {
                        if (!binding.edtSearch.text.toString().isNullOrBlank()) {
                            viewModel.loadGoodsList(LoadType.Scan, binding.edtSearch.text.toString())
                        } else if (barcode.isNotBlank()) {
                            viewModel.loadGoodsList(LoadType.Scan, barcode.trim())
                        }
                    }
                }
            }).build()
    }
    // endregion 扫码

    // region 小类
    private fun initSmallAdapt() {
        mItemSmallClsAdapter.setOnItemClickListener { _, _, position ->
            if (ButtonUtils.isShortFastClick()) {
                return@setOnItemClickListener
            }
            // Sets the strip highlight and passes the subclass to the view model. The big-class
            // selection is left as it is.
            mItemSmallClsAdapter.selectPos = position
            viewModel.updateSelectItemCls(mItemSmallClsAdapter.data[position])
        }
        binding.rvSmallClass.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        //修改默认的动画 用null代替，或者关闭change动画
        (binding.rvSmallClass.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.rvSmallClass.adapter = mItemSmallClsAdapter
        binding.ivView2.setOnClickListener { showSmallItemClassPopWindow() }
    }

    private fun getPopWindowItemSmallClsAdapter(popupWindow: PopupWindow): PopWindowItemSmallClsAdapter {
        // The popup adapter is built on the strip adapter's data list, so its positions map
        // one-to-one onto mItemSmallClsAdapter.data.
        val mPopWindowItemSmallClsAdapter = PopWindowItemSmallClsAdapter(mItemSmallClsAdapter.data)
        mPopWindowItemSmallClsAdapter.setOnItemClickListener { _, _, position ->
            mItemSmallClsAdapter.selectPos = position
            mPopWindowItemSmallClsAdapter.selectPos = position
            binding.rvSmallClass.scrollToPosition(position)
            viewModel.updateSelectItemCls(mItemSmallClsAdapter.data[position])
            popupWindow.dismiss()
        }
        // The popup opens with the strip's current selection highlighted.
        mPopWindowItemSmallClsAdapter.selectPos = mItemSmallClsAdapter.selectPos
        return mPopWindowItemSmallClsAdapter
    }

    /**
     * The popup is sized to the goods list so it covers exactly that area. Dismissing it restores
     * full window alpha and the down-arrow icon.
     */
    private fun getPopupWindow(view: View): PopupWindow {
        val popupWindow = PopupWindow(view)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isFocusable = true // 显示的popwinow，能获取焦点
        popupWindow.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1f
            window.attributes = lp
            binding.ivView2.setImageResource(R.mipmap.down_jiantou)
        }
        popupWindow.width = binding.rvGoodsList.width
        popupWindow.height = binding.rvGoodsList.height
        return popupWindow
    }

    // 显示小类窗口
    private fun showSmallItemClassPopWindow() {
        // The arrow points up while the popup is open. The dismiss listener set in getPopupWindow
        // turns it back.
        binding.ivView2.setImageResource(R.mipmap.up_jiantou)
        val contentViewBinding = LayoutInflater.from(this)
            .inflate(R.layout.small_class_popup_window, null)
        val popupWindow = getPopupWindow(contentViewBinding)
        val mPopWindowItemSmallClsAdapter = getPopWindowItemSmallClsAdapter(popupWindow)
        val rvList = contentViewBinding.findViewById<RecyclerView>(R.id.rv_list)
        //设置内容视图
        rvList.layoutManager = GridLayoutManager(this, 3)
        rvList.adapter = mPopWindowItemSmallClsAdapter
        // Tapping v_view1 inside the popup layout closes the popup.
        val viewView = contentViewBinding.findViewById<View>(R.id.v_view1)
        viewView.setOnClickListener { popupWindow.dismiss() }
        // Drops the popup below the small-class strip and shifts it up 5dp, converted to pixels by
        // display density. At density 3 that is an offset of -15px.
        popupWindow.showAsDropDown(
            binding.rvSmallClass, 0,
            -TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f,
                resources.displayMetrics
            ).toInt()
        )
        // Sets window alpha to 1, the same value the dismiss listener restores, so the window
        // behind is not dimmed while the popup is shown.
        val lp = window.attributes
        lp.alpha = 1f
        window.attributes = lp
    }

    /**
     * Looks the tapped row up by item name in the current branch and takes the first hit. It then
     * fetches that item's sales report and opens the edit dialog. With no hit, it shows a toast
     * containing the row's ItemSubNo.
     */
    private fun loadItem(position: Int) {
        if (itemLimitGoodsAdapter.data.isEmpty()) {
            return
        }

        val searchBean = SearchBean()
        searchBean.branchId = (viewModel.branch.value.branchId)
        val itemClsList = itemLimitGoodsAdapter.getItem(position)
        searchBean.key = itemClsList?.ItemName
        ProductFactory.instance(activity).createItemSearch().search(searchBean)
            .bindLifecycle(this)
            .subscribe { list ->
                if (list.isNotEmpty()) {
                    viewModel.getReportItemSale(list[0].itemId, list[0].barcode)
                        .bindLifecycle(this)
                        .subscribe(ProgressSubscriber<GetReportItemSaleResponseDATA1>(this).ktCallback {
                            showStockLimitDialog(itemLimitGoodsAdapter.data[position], list[0], position, this)
                        })
                } else {
                    val string = getString(R.string.scan_none_goods)
                    val item = itemLimitGoodsAdapter.getItem(position)
                    showToast(String.format(string, item?.ItemSubNo))
                }
            }
    }

    /**
     * Works like loadItem, but searches by ItemSubNo and opens the dialog variant that reloads the
     * class list after a save instead of patching a row.
     */
    private fun searchItem(item: StockLimitData.StockListListResp) {
        val searchBean = SearchBean()
        searchBean.branchId = (viewModel.branch.value.branchId)
        searchBean.key = item.ItemSubNo
        ProductFactory.instance(activity).createItemSearch().search(searchBean)
            .bindLifecycle(this)
            .subscribe { list ->
                if (list.isNotEmpty()) {
                    viewModel.getReportItemSale(list[0].itemId, list[0].barcode)
                        .bindLifecycle(this)
                        .subscribe(ProgressSubscriber<GetReportItemSaleResponseDATA1>(this).ktCallback {
                            showSearchStockLimitDialog(item, list[0], this)
                        })
                } else {
                    val string = getString(R.string.scan_none_goods)
                    showToast(String.format(string, item.ItemSubNo))
                }
            }
    }


    /**
     * Runs a precise search filtered by the YAOHUOSHENQING lifecycle rule. throwException routes
     * failures to the error branch, which shows the exception message. The match is turned into a
     * StockListListResp, and the dialog opens with an empty sales report and no report request.
     */
    private fun searchItem(searchStr: String) {
        val bean = SearchBean()
        bean.branchId = (viewModel.branch.value.branchId)
        bean.lifecycle = (OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(OrderKind.YAOHUOSHENQING))
        bean.throwException = (true) // 抛出异常
        bean.isPrecise = (true) // 精确搜索
        bean.key = searchStr
        ProductFactory.instance(activity).createItemSearch().search(bean)
            .bindLifecycle(this)
            .subscribe({ list ->
                if (list.isNotEmpty()) {
                    val detailBean = list[0]
                    val resp = StockLimitData.StockListListResp()
                    resp.ItemId = detailBean.itemId
                    resp.ItemName = detailBean.itemName
                    resp.ItemSubNo = detailBean.itemSubno
                    showSearchStockLimitDialog(resp, detailBean, GetReportItemSaleResponseDATA1())
                } else {
                    val string = getString(R.string.scan_none_goods)
                    showToast(String.format(string, searchStr))
                }
            }, { e ->
                e.message?.let { showToast(it) }
            })
    }

    /**
     * The dialog callback gives maxQty first, then minQty. The request also carries the operator
     * id. Once updateState emits a value with isUpdate, the row object is changed in place and
     * only that row is redrawn.
     */
    private fun showStockLimitDialog(item: com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitData.StockListListResp?, detailBean: DetailBean, position: Int, historySaleResp: GetReportItemSaleResponseDATA1) {
        StockLimitDialog(item, detailBean, historySaleResp) { maxQty, minQty ->
            val stockUpdateReq = StockLimitData.StockUpdateReq()
            stockUpdateReq.BranchNo = viewModel.branch.value.branchId
            stockUpdateReq.ItemId = item?.ItemId
            stockUpdateReq.MinQty = minQty
            stockUpdateReq.MaxQty = maxQty
            stockUpdateReq.OperId = io.reactivex.exceptions.UserSession.getOperId()
            viewModel.updateStockLimit(stockUpdateReq)
            // Cancelling the earlier waiter means a save that has not yet been confirmed will not
            // patch its row if another save starts before that.
            updateStateJob?.cancel()
            updateStateJob = lifecycleScope.launch {
                viewModel.updateState.first { it.isUpdate }
                item?.MinQty = minQty
                item?.MaxQty = maxQty
                binding.rvGoodsList.adapter?.notifyItemChanged(position)
                showToast(R.string.save_success.getKMString())
            }
        }.showNow(this)

    }

    /**
     * After a confirmed save, this reloads the class list instead of patching a row. Through
     * initData, that resets the selection to the first big class.
     */
    private fun showSearchStockLimitDialog(item: com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitData.StockListListResp?, detailBean: DetailBean, historySaleResp: GetReportItemSaleResponseDATA1) {
        StockLimitDialog(item, detailBean, historySaleResp) { maxQty, minQty ->
            val stockUpdateReq = StockLimitData.StockUpdateReq()
            stockUpdateReq.BranchNo = viewModel.branch.value.branchId
            stockUpdateReq.ItemId = item?.ItemId
            stockUpdateReq.MinQty = minQty
            stockUpdateReq.MaxQty = maxQty
            viewModel.updateStockLimit(stockUpdateReq)
            updateStateJob?.cancel()
            updateStateJob = lifecycleScope.launch {
                viewModel.updateState.first { it.isUpdate }
                viewModel.loadClsList()
                showToast(R.string.save_success.getKMString())
            }
        }.showNow(this)
    }
    // endregion 小类

    private fun updateBranch() {
        // Rapid taps are ignored. The sheet type sent to the branch picker depends on the ERP
        // version.
        if (ButtonUtils.isShortFastClick()) {
            return
        }
        val sheetType = if (ErpVersionType.isYunFan()) "SRSR" else "PD"
        val intent = Intent(this, BranchActivity::class.java).apply {
            this.putExtra("TITLE", "选择仓库")
            this.putExtra("SheetType", sheetType)
            this.putExtra("ColumnType", "BranchId")
        }
        // The picker's result is delivered under the key "branch" as a BranchInfo and passed to
        // the view model, which holds the current branch.
        singleSelected(intent, "branch") { branch: BranchInfo ->
            viewModel.updateBranch(branch)
        }
    }
}
