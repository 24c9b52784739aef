/*
 * Handles shelving by scanning goods barcodes or container codes and opening the detail screen
 * when a scan matches exactly one shelving record. A barcode that resolves to goods passes through
 * the WMS goods interceptor before getScanGoodOrCodeTask runs; a barcode with no goods match is
 * treated as a container code. That task queries the shelving list by item id or by container
 * code. One result opens ShelvesOnDetailAty; any other count hands the same inputs to the view
 * model's scanGoodOrCode. Goods picked on the Compose screen go through the interceptor into
 * updateGoodState instead. Key events go to the scan view, which initData creates.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsInterceptorHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailAty
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.annotation.UIPath
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description 上架
 */
@UIPath("main-shelving")
@AndroidEntryPoint
class ShelvesOnListAty : Hilt_ShelvesOnListAty() {
    private val vm by viewModels<ShelvesOnListViewModel>()

    private lateinit var mScanGoodsView: ScanGoodsView
    private val wmsGoodsInterceptorHelper: WMSGoodsInterceptorHelper = WMSGoodsInterceptorHelper(this)

    private fun filterDetail(detail: DetailBean) {
        wmsGoodsInterceptorHelper.interceptGoods(detail) {
            getScanGoodOrCodeTask(it)
        }
    }

    private fun getScanGoodOrCodeTask(
        detailBean: DetailBean? = null,
        containerCode: String? = null
    ) {
        launch {
            // With neither input there is nothing to query, so the task ends without a request.
            if (detailBean == null && containerCode == null) {
                return@launch
            }
            // When both inputs are given, the item id wins and the container code is not sent.
            val param = if (detailBean != null) {
                ShelvesOnParam(itemId = detailBean.itemId)
            } else {
                ShelvesOnParam(ContainerCode = containerCode)
            }
            val response = WmsService.service.queryShelvesOnList(req = ShelvesOnListReq(params = param)).handlerResultValue()!!
            if (response.totalRecord == 1) {
                startActivityForResult(Intent(this@ShelvesOnListAty, ShelvesOnDetailAty::class.java).apply {
                    putExtra("item_key", response.results.first())
                }) {
                    // On RESULT_OK, scanGoodOrCode is called without arguments; on any other
                    // result it gets the original scan inputs again.
                    if (RESULT_OK == it.resultCode) {
                        vm.scanGoodOrCode()
                    } else {
                        vm.scanGoodOrCode(detailBean, containerCode)
                    }
                }
            } else {
                vm.scanGoodOrCode(detailBean, containerCode)
            }
        }
    }

    override fun initData() {
        setContent {
            ShelvesOnScreen { detail ->
                wmsGoodsInterceptorHelper.interceptGoods(detail) {
                    vm.updateGoodState(it, true)
                }
            }
        }
        initScan()
    }

    private fun initScan() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun beforeSearch(barcode: String) {}
            override fun onResult(detail: DetailBean) {
                filterDetail(detail)
            }
        }.apply {
            searchCondition {
                SearchBean().apply {
                    filterTemplate = false
                    branchId = WMSConfig.finalWmsBranchId
                    lifecycle = WMSGoodsInterceptorHelper.getLifeCycleFilterArray()
                }
            }
            setCheckScanAble { true }
            // A barcode with no goods match comes back here and is queried as a container code.
            setOnNoResult { containerCode -> getScanGoodOrCodeTask(containerCode = containerCode) }
            showNoResultToast(false)
            showNoResultDialog(false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scan view sees every key press, and default key handling still runs afterwards.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

}
