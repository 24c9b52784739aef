/*
 * Shows WMS settings: a default store label and three switches that mirror WMSConfig. initData
 * seeds the views from the cached WMSConfig values, wires the listeners, then calls loadDataSet,
 * whose success re-applies the WMSConfig values to the switches without reading the response. Each
 * switch change goes through updateSetCall, which sends the setting as "1" or "0" and passes
 * success or failure to a callback that either keeps the new value or rolls the switch back. The
 * default store is picked in StoreListActivity and kept only in WMSConfig.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting

import android.content.Intent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityWmsSettingBinding
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import app.defaults.AppHelper
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle

@UIPath("main-wms_setup")
@AndroidEntryPoint
class WMSSettingActivity : Hilt_WMSSettingActivity() {

    /**
     * Provided by Hilt; its Observables do nothing until they are subscribed here.
     */
    private val vModel: WMSSettingViewModel by viewModels()
    private val binding by lazy {
        ActivityWmsSettingBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setContentView(binding.root)
        binding.top.tvTitle.text = "WMS设置"
        binding.top.ivBack.setOnClickListener { finish() }

        // Only runs when a default store is cached; otherwise the label keeps its layout text.
        WMSConfig.defaultStoreBean?.run {
            binding.tvDefaultStoreValue.text = storeName
        }
        binding.clDefaultStore.click {
            chooseDefaultStore()
        }
        // Seeded before any listener is attached, so these assignments send no update request.
        binding.switchStockOpsConfirm.isChecked = WMSConfig.scanNeedConfirmWMS
        binding.switchOverUnfreshInventory.isChecked = WMSConfig.allowMergeRecheck
        binding.switchAwayDefaultRemainingQty.isChecked = WMSConfig.awayDefaultRemainingQty

        // On failure the switch and the cached value are set back without firing the listener, so
        // no request follows.
        binding.switchStockOpsConfirm.setOnCheckedChangeListener { _, isChecked ->
            updateSetCall("scanNeedConfirmWMS", if (isChecked) "1" else "0") { isSuccess ->
                if (isSuccess) {
                    // For this switch the cache changes only after the server accepts; the other
                    // two switches write it before the request.
                    WMSConfig.scanNeedConfirmWMS = isChecked
                } else {
                    binding.switchStockOpsConfirm.setCheckedNoEvent(!isChecked)
                }
            }
        }

        binding.switchOverUnfreshInventory.setOnCheckedChangeListener { _, isChecked ->
            WMSConfig.allowMergeRecheck = isChecked
            updateSetCall("allowMergeRecheck", if (isChecked) "1" else "0") { isSuccess ->
                if (isSuccess) {
                    WMSConfig.allowMergeRecheck = isChecked
                } else {
                    binding.switchOverUnfreshInventory.setCheckedNoEvent(!isChecked)
                    WMSConfig.allowMergeRecheck = !isChecked
                }
            }
        }

        binding.switchAwayDefaultRemainingQty.setOnCheckedChangeListener { _, isChecked ->
            WMSConfig.awayDefaultRemainingQty = isChecked
            // The server key differs from the WMSConfig property name.
            updateSetCall("putAwayDefaultRemainingQty", if (isChecked) "1" else "0") { isSuccess ->
                if (isSuccess) {
                    WMSConfig.awayDefaultRemainingQty = isChecked
                } else {
                    binding.switchAwayDefaultRemainingQty.setCheckedNoEvent(!isChecked)
                    WMSConfig.awayDefaultRemainingQty = !isChecked
                }
            }
        }

        loadDataSet()

    }

    private fun chooseDefaultStore() {
        val intent = Intent(this, StoreListActivity::class.java)
        // StoreListActivity receives the current shop code under "BranchNo".
        intent.putExtra("BranchNo", AppHelper.getShopCode())
        // The callback gets the chosen WMSStoreInfo, saves it in WMSConfig and shows its
        // storeName.
        singleSelected(intent, "branch") { info: WMSStoreInfo ->
            WMSConfig.defaultStoreBean = info
            binding.tvDefaultStoreValue.text = info.storeName
        }
    }


    //load the data and set the default value
    private fun loadDataSet() {
        vModel.getSystemSetting().bindToLifecycle(this)
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<GetSystemSetResponse>() {
                override fun onNext(response: GetSystemSetResponse) {
                    binding.switchStockOpsConfirm.isChecked = WMSConfig.scanNeedConfirmWMS
                    binding.switchOverUnfreshInventory.isChecked = WMSConfig.allowMergeRecheck
                    binding.switchAwayDefaultRemainingQty.isChecked = WMSConfig.awayDefaultRemainingQty
                }
            }))
    }

    /**
     * Maps the outcome to a boolean: onNext calls call(true) and onError calls call(false), and
     * bindToLifecycle ties the subscription to this activity. The response body itself is ignored.
     */
    private fun updateSetCall(sysVarId: String, sysValue: String, call: (Boolean) -> Unit) {
        vModel.updateSystemSet(
            UpdateSystemSetRequest(sysVarId, sysValue)
        ).bindToLifecycle(this)
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<Any>() {
                override fun onError(e: Throwable?) {
                    call(false)
                }

                override fun onNext(response: Any) {
                    call(true)
                }

            }))
    }
}
