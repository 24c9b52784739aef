/*
 * Shows a Compose screen for one restock item passed in the launching intent, and closes with
 * RESULT_OK when the view model signals that the restock is done. The item is stored in the view
 * model's savedStateHandle before the content is set. Hardware key events are sent to a
 * ScanGoodsView. Each scanned barcode is checked as a shelf code, then either becomes the selected
 * location or brings up a toast.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.Callback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RestockDetailActivity: Hilt_RestockDetailActivity(){

    private val viewModel: RestockDetailViewModel by viewModels()

    private lateinit var mScanGoodsView: ScanGoodsView

    override fun initData() {
        // The extra is read through an as? cast, so a missing or differently typed extra stores
        // null under DATA rather than throwing.
        viewModel.savedStateHandle[DATA] =
            intent.getParcelableExtra<Parcelable>(DATA) as? QueryReplenishItemListResponse

        setContent {
            RestockDetailScreen()
        }

        initScanView()

        launch(false) {
            // The view model signals here once the restock is done
            viewModel.finishAty.collect {
                // The result is set before finish so that the caller's callback receives
                // RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun initScanView() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detail: DetailBean) {

            }

            override fun beforeSearch(barcode: String) {
                launch(false, false) {
                    // checkShelfExist decides the branch: a known shelf code is passed to
                    // updateLocation, and any other barcode only shows the toast.
                    if (viewModel.checkShelfExist(barcode)) {
                        viewModel.updateLocation(barcode)
                    } else {
                        showToast("货位不存在，请扫描正确的货位码")
                    }

                }
            }
        }
        mScanGoodsView.setSearchLocal(false)
    }

    companion object {
        /**
         * The same key names both the intent extra and the savedStateHandle entry.
         */
        const val DATA = "data"

        /**
         * Wraps the intent building so callers only supply the item and a callback, which later
         * gets this screen's ActivityResult.
         */
        fun startActivityForResult(
            activity: BaseActivity, data: QueryReplenishItemListResponse, callback: Callback<ActivityResult>
        ) {
            val intent = Intent(activity, RestockDetailActivity::class.java)
            intent.putExtra(DATA, data)
            activity.startActivityForResult(intent, callback)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // This relies on initData having run first, because mScanGoodsView is lateinit; the
        // default handling still runs afterwards.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
