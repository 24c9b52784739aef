/*
 * Lets the user pick a warehouse shelf location, either by tapping it in a Compose list or by
 * scanning its barcode, and hands the chosen GoodsLocation back to the caller. The companion's
 * startActivityForResult puts the store and location type into the intent. initData passes them to
 * the view model before the screen is built. A list tap and a single scanned match both end in
 * setBackData, which sets RESULT_OK and finishes. The launcher's callback then reads the location
 * back out of the result intent.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityShelfSelectBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShelfSelectAty : Hilt_ShelfSelectAty() {
    private val binding by lazy { ActivityShelfSelectBinding.inflate(layoutInflater) }
    private val viewModel: ShelfSelectViewModel by viewModels()

    private val storeInfo by lazy {
        intent.getSerializableExtra(STORE_INFO) as? WMSStoreInfo
    }

    private val locationType by lazy {
        intent.getStringExtra(LOCATION_TYPE)
    }

    private lateinit var scanView: ScanGoodsView


    /**
     * The view model must be initialised before the list first loads, because its request builder
     * reads the store set here. When no default store is configured either, only a toast is shown
     * and init is skipped.
     */
    override fun initData() {
        subscribeShowLoading(viewModel.showDialog)
        if (storeInfo != null) {
            storeInfo?.let { viewModel.init(it, locationType) }
        } else {
            val curStoreInfo = WMSConfig.defaultStoreBean
            if (curStoreInfo != null) {
                // Without a passed store, it falls back to the configured default store with a
                // fixed location type, ignoring any LOCATION_TYPE extra.
                viewModel.init(curStoreInfo, "3")
            } else {
                showToast("请先设置WMS默认仓库")
            }
        }

        setContentView(binding.root)
        binding.composeView.setContent {
            ShelfSelectScreen {
                setBackData(it)
            }
        }
        scanView = object : ScanGoodsView(this@ShelfSelectAty) {
            override fun beforeSearch(barcode: String) {
                // The search is flagged as a scan so that a result with exactly one location is
                // returned automatically.
                viewModel.triggerSearch(barcode, true)
            }

            override fun onResult(detail: DetailBean) {
                // Goods results are not used when selecting a shelf
            }
        }
        scanView.setSearchLocal(false)

        // singleData starts as null, so nothing is returned until a scan yields exactly one match.
        lifecycleScope.launch {
            viewModel.singleData.collect { data ->
                data?.let { setBackData(it) }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key event is forwarded to the scan view before default handling, so scanner
        // keystrokes reach it.
        scanView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    internal fun setBackData(shelf: GoodsLocation) {
        val intent = Intent()
        intent.putExtra(RESULT_DATA, shelf)
        val bundle = Bundle()
        // Besides the serialized location under RESULT_DATA, the shelf number and name are also
        // added as plain string extras under ID and NAME.
        bundle.putString("ID", shelf.shelfNo)
        bundle.putString("NAME", shelf.shelfName)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val STORE_INFO = "STORE_INFO"
        private const val LOCATION_TYPE = "LOCATION_TYPE"
        private const val RESULT_DATA = "RESULT_DATA"
        fun startActivityForResult(
            activity: BaseActivity,
            storeInfo: WMSStoreInfo,
            locationType: String? = null,
            onSingleResult: ((GoodsLocation) -> Unit)
        ) {
            val intent = Intent(activity, ShelfSelectAty::class.java)
            intent.putExtra(STORE_INFO, storeInfo)
            intent.putExtra(LOCATION_TYPE, locationType)
            // The callback runs only on RESULT_OK with a deserializable GoodsLocation. A back
            // press or cancel produces no call.
            activity.startActivityForResult(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    (result.data?.getSerializableExtra(RESULT_DATA) as? GoodsLocation)?.let {
                        onSingleResult(it)
                    }
                }
            }
        }
    }
}
