/*
 * Shows a warehouse's shelf-location order as a list that pages in both directions, and lets the
 * user pick or scan a shelf and open the adjust screen from it. User actions such as scans, item
 * clicks, branch choice, scrolling near the top and the load-more footer become
 * ShelfSequenceIntent values emitted into vm.requestFlow. vm.result is collected in initObserver,
 * and each result either rewrites the adapter's list, starts a fresh load around a newly inserted
 * shelf, shows an error or goes to login. The view model's selected, branch, prevPageIndex and
 * nextPageIndex are read and written from both sides. initScan and initAdapt must run before any
 * result arrives, because the result handlers use adapter and mScanGoodsView.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityShelfSequenceBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.ShelfOrderListResp
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustAty
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import kotlinx.coroutines.launch
import app.defaults.AppHelper

/**
 * 货位排序
 */
@UIPath("main-location_order")
class ShelfSequenceAty : Hilt_ShelfSequenceAty() {

    /**
     * Holds the state this screen shares with its handlers: the selected shelf number, the branch,
     * both page indexes, the request flow and the result flow.
     */
    private val vm by viewModels<ShelfSequenceViewModel>()
    private val mBinding by lazy {
        ActivityShelfSequenceBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: ShelfSequenceAdapt
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mScanGoodsView: ScanGoodsView

    override fun initData() {
        mBinding.header.setContent {
            // The header gets one callback for a scanned shelf code and one for the branch picker.
            ShelfSequenceHeader(vm, { scanForSearchShelf(it) }, { updateBranch() })
        }
        mBinding.bottom.setContent {
            // The bottom button passes the current selection, the value the bottom view supplies,
            // the current branch and the list as loaded so far.
            ShelfSequenceBottom { startShelfSeqAdjAty(vm.selected, it, vm.branch.value, adapter.data) }
        }
        setContentView(mBinding.root)

        // The scanner, the adapter and the layout manager are built before observing, because
        // every result handler touches adapter.
        initScan()
        initAdapt()
        initObserver()
        // Outside YunFan the current shop becomes the branch at once. In YunFan the user must
        // choose one through the header before scanning or adjusting.
        if (!ErpVersionType.isYunFan()) {
            vm.updateBranch(
                BranchInfo().apply {
                    branchId = AppHelper.getShopCode()
                    branchName = AppHelper.getShopName()
                }
            )
        }
    }

    private fun initObserver() {
        // This check keeps the loading dialog from being subscribed a second time when the view
        // model already has an observer.
        if (!vm.showDialog.hasObservers()) {
            subscribeShowLoading(vm.showDialog)
        }

        vm.result.collectIn(this) {
            when (it) {
                is ShelfSequenceResult.UpdateShelfOrderList -> updateDataList(it.data, it.shelfRefreshType)
                is ShelfSequenceResult.ScanShelfNoAndInsert -> refreshDataList(it.shelfNo)
                is ShelfSequenceResult.HttpErr -> handleErr(it.errMsg)
                is ShelfSequenceResult.Logout -> ApiResultUtils.startLoginPage(it.message)
            }
            // The loading dialog is dismissed after every result, errors and logout included.
            dismissLoading()
        }
    }

    private fun scanForSearchShelf(scanCode: String) {
        lifecycleScope.launch {
            // With rows already loaded, the scan only locates that shelf in the list. With an
            // empty list, the scanned shelf is inserted as the first one.
            if (adapter.data.isNotEmpty()) {
                vm.requestFlow.emit(ShelfSequenceIntent.QueryShelfNo(scanCode))
            } else {
                vm.requestFlow.emit(ShelfSequenceIntent.ScanShelfNoAndInsert(scanCode))
            }
        }
    }

    private fun refreshDataList(shelfNo: String) {
        lifecycleScope.launch {
            // Paging is reset around the new shelf before the emit, so the view model reads the
            // new selection and indexes when it handles RefreshData.
            vm.prevPageIndex = 0
            vm.nextPageIndex = 1
            vm.selected = shelfNo
            vm.requestFlow.emit(ShelfSequenceIntent.RefreshData)
        }
    }

    private fun startShelfSeqAdjAty(selected: String?, scanCode: String?, branch: BranchInfo, shelves: List<ShelfOrderListResp>) {
        // Fast repeat taps are ignored. A branch must be chosen and a shelf selected before the
        // adjust screen opens.
        if (ButtonUtils.isShortFastClick()) return
        if (branch.branchId == null) {
            showToast("请先选择仓库")
            return
        }
        if (!selected.isNullOrEmpty()) {
            val intent = Intent(this, ShelfSeqAdjustAty::class.java)
            intent.putExtra("branch", branch)
            intent.putExtra("intent_str", selected)
            intent.putExtra("intent_type", scanCode)
            // The adjust screen hands back a shelf number under intent_str, and that number is
            // queried so the list reloads around it.
            singleSelected(intent, "intent_str") { shelfNo: String? ->
                lifecycleScope.launch {
                    vm.requestFlow.emit(ShelfSequenceIntent.QueryShelfNo(shelfNo!!))
                }
            }
        } else {
            // The hint depends on the list: with rows loaded the user has to choose an insert
            // position, and with none they must scan the first shelf.
            if (shelves.isNotEmpty()) {
                showToast("请先选择插入货位的位置")
            } else {
                showToast("请扫码插入第一个货位")
            }
        }
    }

    private fun updateDataList(data: List<ShelfOrderListResp>, shelfRefreshType: ShelfRefreshType) {
        // The empty view is attached on the first result, so the empty message does not show
        // before any data has loaded.
        if (adapter.emptyViewCount == 0) {
            adapter.setEmptyView(EmptyViewFactory.create(getKMString(R.string.empty_view_normal)))
        }

        when (shelfRefreshType) {
            ShelfRefreshType.LoadPrevData -> {
                // Earlier pages are put in front of the list, and only the new range is announced,
                // so the rows already on screen stay where they are.
                adapter.data.addAll(0, data)
                adapter.notifyItemRangeInserted(0, data.size)
            }

            ShelfRefreshType.LoadMoreData -> {
                val oldSize = adapter.data.size
                adapter.data.addAll(data)
                adapter.notifyItemRangeInserted(oldSize, data.size)
            }

            ShelfRefreshType.InitData -> {
                // The view model's selection is applied to the adapter before the list is
                // replaced, so the new rows show the current highlight.
                adapter.setSelected(vm.selected, false)
                adapter.setNewData(data)
            }

            ShelfRefreshType.QueryShelfNo -> {
                adapter.setSelected(vm.selected, false)
                adapter.setNewData(data)
                val position = data.indexOfFirst { vm.selected == it.ShelfNo }

                // The offset of half the RecyclerView's height puts the top of the found row near
                // the middle of the screen.
                layoutManager.scrollToPositionWithOffset(position, mBinding.rv.height / 2)
            }
        }

        // data.isEmpty() is tested first, so last() is only reached once the list holds rows. For
        // example, with nextPageIndex 2 and the last row's pageIndex "2", 2 <= 2 marks the list as
        // having no more data.
        mBinding.refreshLayout.setNoMoreData(data.isEmpty() || vm.nextPageIndex <= adapter.data.last().pageIndex.toInt())
        mBinding.refreshLayout.setEnableLoadMore(adapter.data.isNotEmpty())
        finishRefresh()
    }

    private fun handleErr(errMsg: String) {
        // The active refresh or load indicator is ended as failed before the message is shown.
        finishRefresh(false)
        showToast(errMsg)
    }

    private fun initScan() {
        mScanGoodsView = object : ScanGoodsView(this@ShelfSequenceAty) {
            // A scanned barcode goes through the same path as a scan from the header, and onResult
            // is left empty.
            override fun beforeSearch(barcode: String) {
                scanForSearchShelf(barcode)
            }
            override fun onResult(detail: DetailBean) {}
        }.also {
            // Scanning is allowed only once a branch is set; otherwise the check shows a toast and
            // returns false.
            it.setCheckScanAble {
                if (vm.branch.value.branchId == null) {
                    showToast("请先选择仓库！")
                }
                vm.branch.value.branchId != null
            }
        }
        mScanGoodsView.setSearchLocal(false)
    }

    private fun initAdapt() {
        adapter = ShelfSequenceAdapt().apply {
            setOnItemClickListener { _, _, p ->
                vm.selected = data[p].ShelfNo
                adapter.setSelected(vm.selected)
            }
        }
        mBinding.rv.adapter = adapter
        R.drawable.divider_with_15_padding.getKMDrawable()?.let {
            mBinding.rv.addItemDecoration(LinearDividerItemDecoration(RecyclerView.VERTICAL, it))
        }
        layoutManager = LinearLayoutManager(this)
        mBinding.rv.layoutManager = layoutManager
        //滑到到顶部自动加载
        mBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only upward scrolls, or zero dy, are checked. Previous data is requested once
                // the first visible row is at position 10 or less and prevPageIndex is above 0.
                // For example, with row 8 first and prevPageIndex 2, LoadPrevData is emitted.
                if (dy <= 0) {
                    val firstVisibleItemPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                    if (firstVisibleItemPosition > 10 || vm.prevPageIndex <= 0) {
                        return
                    }

                    lifecycleScope.launch {
                        vm.requestFlow.emit(ShelfSequenceIntent.LoadPrevData)
                    }
                }
            }
        })

        mBinding.refreshLayout.setFocusable(false)
        //true-手指抬起立即执行加载更多，false-列表滑动到最底部执行加载更多
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this@ShelfSequenceAty))
        mBinding.refreshLayout.setEnableLoadMore(true)
        //是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableRefresh(true)
        //监听加载更多回调
        mBinding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                vm.requestFlow.emit(ShelfSequenceIntent.LoadMoreData)
            }
        }
        mBinding.refreshLayout.S = true
    }

    private fun finishRefresh(success: Boolean = true) {
        // Only whichever indicator is running is stopped, either pull-to-refresh or load-more, and
        // any other state is left alone.
        when (mBinding.refreshLayout.state) {
            RefreshState.Refreshing -> mBinding.refreshLayout.finishRefresh(success)
            RefreshState.Loading -> mBinding.refreshLayout.finishLoadMore(success)
            else -> {}
        }
    }

    private fun updateBranch() {
        if (ButtonUtils.isShortFastClick()) {
            return
        }
        // The sheet type sent to the branch picker depends on the ERP version.
        val sheetType = if (ErpVersionType.isYunFan()) {
            "CKCK"
        } else {
            "PD"
        }
        val intent = Intent(this, BranchActivity::class.java)
        intent.putExtra("TITLE", "选择仓库")
        intent.putExtra("SheetType", sheetType)
        intent.putExtra("ColumnType", "BranchId")
        // The picked BranchInfo, returned under "branch", is passed to the view model.
        singleSelected(intent, "branch") { info: BranchInfo? ->
            vm.updateBranch(info!!)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each key event is given to the scan view first so it can collect scanner input, and then
        // normal handling goes on.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
