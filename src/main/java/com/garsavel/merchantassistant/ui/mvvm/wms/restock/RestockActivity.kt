/*
 * Hosts the restock screen: initData ties the view model's showDialog flag to the loading dialog,
 * sets the Compose content and then builds the scan view. Key presses are forwarded to that scan
 * view. For a scanned barcode, its beforeSearch override asks the view model which kind of code it
 * is and routes it to the matching search.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.annotation.UIPath
import dagger.hilt.android.AndroidEntryPoint

/**
 * 补货
 */
@AndroidEntryPoint
@UIPath("main-replenish")
class RestockActivity : Hilt_RestockActivity() {
    private val viewModel: RestockViewModel by viewModels()
    /**
     * onKeyDown reads this, so initData must have run initScanView before any key event arrives,
     * or access throws UninitializedPropertyAccessException.
     */
    private lateinit var mScanGoodsView: ScanGoodsView
    override fun initData() {
        subscribeShowLoading(viewModel.showDialog)
        setContent { RestockScreen() }
        initScanView()
    }


    private fun initScanView() {
        mScanGoodsView = object : ScanGoodsView(this@RestockActivity) {
            override fun beforeSearch(barcode: String) {
                // Try the barcode as a shelf, then as a picking location code, then as goods
                launch(false, false) {
                    // The order fixes priority: a code that matches both a shelf and a picking
                    // location goes only to shelfSearch.
                    val isShelfExist = viewModel.checkShelfExist(barcode)
                    if (!isShelfExist) {
                        if (viewModel.checkPickCodeExist(barcode)) {
                            viewModel.pickingLocationCodeSearch(barcode, true)
                        } else {
                            searchItem(barcode, { viewModel.goodsSearch(it, true) })
                        }
                    } else {
                        viewModel.shelfSearch(barcode, true)
                    }
                }
            }

            // Left empty, so a DetailBean result has no effect here.
            override fun onResult(detail: DetailBean) {
            }
        }.apply { setSearchLocal(false) }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key event reaches the scan view first and is still passed to super, keeping the
        // default handling.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
