/*
 * Screen for looking up warehouse stock by goods and by shelf location, where a branch (warehouse)
 * must be chosen before any lookup. Goods arrive from the search screen or from a scanned barcode,
 * pass through WMSGoodsInterceptorHelper, and reach the view model via replaceGoods. Shelves
 * arrive from ShelfSelectAty or from a scanned barcode that matched no goods, and reach it via
 * replaceShelf. A transfer started from the Compose screen opens TransferShelfAty and reloads data
 * when it returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import android.view.KeyEvent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.databinding.ActivityShelfInventoryQueryBinding
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsInterceptorHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfAty
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.annotation.UIPath
import dagger.hilt.android.AndroidEntryPoint

@UIPath("main-location_stock")
@AndroidEntryPoint
class ShelfInventoryQueryAty : Hilt_ShelfInventoryQueryAty() {

    private val binding by lazy { ActivityShelfInventoryQueryBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<ShelfInventoryQueryViewModel>()

    /**
     * replaceGoods is passed as the callback of interceptGoods, so whether the goods are applied
     * is decided by the helper.
     */
    private val wmsGoodsInterceptorHelper = WMSGoodsInterceptorHelper(this)

    private fun filterGoods(detailBean: DetailBean) {
        wmsGoodsInterceptorHelper.interceptGoods(detailBean) {
            viewModel.replaceGoods(detailBean)
        }
    }

    /**
     * 搜索商品
     */
    private fun goodsQuery() {
        // Every lookup path reads the branch from the view model, so each one stops with a toast
        // until a branch is set.
        if (viewModel.getBranch() == null) {
            showToast("请先选择仓库！")
            return
        }

        SearchItemAty.Params().run {
            setOrderKind(OrderKind.PICIPANDIAN)
            setSheetType("PD")
            // Uses the same branch code and lifecycle filter as the scanner's search condition, so
            // both entry points filter goods alike.
            setBranchNo(viewModel.getBranch()?.goodsFilterBranchCode)
            setLifeCycles(WMSGoodsInterceptorHelper.getLifeCycleFilterArray())
            SearchItemAty.startActivityForSearchGoods(this@ShelfInventoryQueryAty, this) {
                filterGoods(it!!)
            }
        }
    }

    private lateinit var mScanGoodsView: ScanGoodsView

    private fun initScan() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun beforeSearch(barcode: String) {

            }

            override fun onResult(detail: DetailBean) {
                filterGoods(detail)
            }
        }
        // The lambda builds a new SearchBean when called, so it picks up whichever branch is
        // selected at that moment.
        mScanGoodsView.searchCondition {
            SearchBean().apply {
                filterTemplate = false
                branchId = viewModel.getBranch()?.goodsFilterBranchCode
                lifecycle = WMSGoodsInterceptorHelper.getLifeCycleFilterArray()
            }
        }
        // Returning false blocks the scan; the toast only explains why.
        mScanGoodsView.setCheckScanAble {
            if (viewModel.getBranch() == null) {
                showToast("请先选择仓库！")
            }
            viewModel.getBranch() != null
        }
        // A barcode that matches no goods is treated as a shelf code, and when scanNeedConfirmWMS
        // is set the user must confirm it first.
        mScanGoodsView.setOnNoResult {
            if (WMSConfig.scanNeedConfirmWMS) {
                showConfirmLocationDialog(it)
            } else {
                viewModel.replaceShelf(it)
            }
        }
        // The default no-result toast is turned off because that case is handled above as a shelf
        // scan.
        mScanGoodsView.showNoResultToast(false)
    }

    /**
     * 货架搜索
     */
    private fun shelfQuery() {
        if (viewModel.getBranch() == null) {
            showToast("请先选择仓库！")
            return
        }
        ShelfSelectAty.startActivityForResult(
            this,
            viewModel.getBranch()!!
        ) {
            val shelfNo: String = it.shelfNo
            // A shelf picked from the list also passes its locationId, while a scanned or
            // confirmed code passes only the barcode.
            viewModel.replaceShelf(shelfNo, it.locationId)
        }
    }

    private fun showConfirmLocationDialog(
        barcode: String
    ) {
        PromptDialog(this).setPromptText("请确认货位编码【$barcode】")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    viewModel.replaceShelf(barcode)
                }
            })
            .show()
    }

    /**
     * 移位
     */
    private fun startTransferAty(goods: WMSGoodsShelfInventorySearchResponse, shelf: ShelfItem) {
        // Unlike the other entry points, this returns without a toast when no branch is set.
        if (viewModel.getBranch() == null) {
            return
        }
        TransferShelfAty.startAtyForResult(
            this,
            viewModel.getBranch()!!,
            goods,
            shelf
        ) {
            // Reloads the view model's data once the transfer screen returns its result.
            viewModel.freshData()
        }
    }

    override fun initData() {
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)
        binding.composeView.setContent {
            ShelfInventoryQueryScreen(
                banner = { goodsQuery() },
                onClick = { shelfQuery() },
                transferShelfClick = { goods, shelf -> startTransferAty(goods, shelf) }
            )
        }
        // Must run before any key event arrives, because onKeyDown uses the lateinit
        // mScanGoodsView.
        initScan()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key event goes to the scanner first, and default handling still runs afterward.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
