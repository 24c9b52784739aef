/*
 * Runs the put-away detail screen for one ShelvesOnListItem taken from the launching intent. It
 * shares that item with the view model and renders a Compose screen. Hardware key events go to a
 * ScanGoodsView that reads location barcodes. Depending on vm.scanNeedConfirmWMS, a scan either
 * only records the location, or checks the quantity, asks for confirmation, records the location
 * and submits. A successful submit returns RESULT_OK and closes the screen. initData must run
 * before any key event, because mScanGoodsView is lateinit and onKeyDown uses it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail

import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.util.CommonUtils
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.LocationBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import dagger.hilt.android.AndroidEntryPoint

/**
 * **上架-明细**
 */
@AndroidEntryPoint
class ShelvesOnDetailAty : Hilt_ShelvesOnDetailAty(){

    private val vm: ShelvesOnDetailViewModel by viewModels()
    /**
     * The !! throws when the intent carries no item under INTENT_KEY, on first access, which is
     * initData.
     */
    private val item: ShelvesOnListItem by lazy { intent.getParcelableExtra(INTENT_KEY)!! }
    private lateinit var mScanGoodsView: ScanGoodsView

    private fun showConfirmLocationDialog(barcode: String) {
        PromptDialog(this).setPromptText("请确认货位编码【$barcode】").setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                // The location is stored before submitting, so the put-away call follows the
                // confirmed scan.
                vm.updateLocation(LocationBean(locationCode = barcode))
                toItemPutAway()
            }
        }).show()
    }

    private fun initScan() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detail: DetailBean) {
            }

            override fun beforeSearch(barcode: String) {
                // In this mode a scan only records the location: no quantity check, no dialog and
                // no submit.
                if (vm.scanNeedConfirmWMS) {
                        vm.updateLocation(LocationBean(locationCode = barcode))

                } else {
                    val beAwayQuantity = CommonUtils.parseDoubleSafe(vm.bePutAwayQty.value.text)
                    // A value of 0 or below, for example "0", blocks the scan here before any
                    // dialog opens.
                    if (beAwayQuantity <= 0) {
                        showToast("请输入上架数量！")
                        return
                    }
                    showConfirmLocationDialog(barcode)
                }
            }
        }
        // Scanning is only allowed once a put-away quantity has been entered
        mScanGoodsView.setCheckScanAble {
            val beAwayQuantity = CommonUtils.parseDoubleSafe(vm.bePutAwayQty.value.text)
            if (beAwayQuantity <= 0) {
                showToast("未录入数量")
                return@setCheckScanAble false
            }
            true
        }
        mScanGoodsView.setSearchLocal(false)
        mScanGoodsView.showNoResultToast(false)
    }

    override fun initData() {
        // Stored under the same key as the intent extra, so the view model can read the item from
        // its saved state.
        vm.savedStateHandle[INTENT_KEY] = item
        // Set before setContent, so the first composition already sees the freshness flag.
        item.freshFlag = ItemHelper.getFreshFlag(item.itemId)

        setContent {
            ShelvesOnDetailScreen(item, vm) {
                vm.toItemPutAway(item, { showToast(it) }) {
                    showToast("操作成功")
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }

        subscribeShowLoading(vm.showDialog)
        initScan()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key is passed to the scanner first, and the default handling still decides the
        // return value.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    fun toItemPutAway() {
        vm.toItemPutAway(item, { showToast(it) }) {
            showToast("操作成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        const val INTENT_KEY: String = "item_key"
    }
}
