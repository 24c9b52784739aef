/*
 * Shows the fresh-purchase wave settings screen: one row switches how waves are split, and two
 * optional rows open further wave screens. Picking a split mode goes through SelectSingleActivity
 * and then a wave-list fetch from FreshSettingModel. Only when that list is empty does the screen
 * send a system-setting update, and SysSettingHelper stores it locally once the request emits.
 * Which rows are visible is decided once, in initClick, from OrderKind and ErpVersionType checks.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseWaveSettingBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity.ItemSelectBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSingleActivity
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import app.config.AppSettings
import javax.inject.Inject

@AndroidEntryPoint
class FreshPurchaseWaveSettingAty : Hilt_FreshPurchaseWaveSettingAty() {


    @Inject
    lateinit var model: FreshSettingModel

    private lateinit var binding: ActivityFreshPurchaseWaveSettingBinding

    /**
     * Inflates the binding and sets it as content before initClick runs, because initClick reads
     * binding fields and the lateinit binding would throw if touched earlier.
     */
    override fun initData() {
        binding = ActivityFreshPurchaseWaveSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.title.ivBack.click { finish() }
        binding.title.tvTitle.text = "采配波次管理"
        initClick()
    }

    private fun initClick() {
        // Any stored value other than "1" shows the second label, which matches option id "0" in
        // toWaveManagerWay.
        binding.tvWaveType.text = if (AppSettings.getFreshPurchaseWaveNo() == "1") "按商品分波次" else "按类别分波次"
        binding.clWave.click {
            toWaveManagerWay()
        }
        // A click listener is attached only when its row is visible, so a hidden row has no
        // handler.
        val waveVisible = OrderKind.BO_CI_GUAN_LI.show()
        binding.clFreshPurchaseWave.isVisible = waveVisible
        if (waveVisible) {
            binding.clFreshPurchaseWave.setOnClickListener {
                startActivity(Intent(this, FreshPurchaseWaveActivity::class.java))
            }
        }
        // The step-settings row appears when either ERP version check passes.
        val stepVisible = ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()
        binding.clFreshCollectWaveStep.isVisible = stepVisible
        if (stepVisible) {
            binding.clFreshCollectWaveStep.setOnClickListener {
                startActivity(Intent(this, FreshPurchaseWaveStepSettingAty::class.java))
            }
        }
    }

    /**
     * Builds two options with ids "0" and "1" and pre-selects the one equal to the stored wave
     * number. If the stored value is neither, no option starts selected.
     */
    private fun toWaveManagerWay() {
        val itemSelectMutableList = mutableListOf<ItemSelectBean<*>>()
        itemSelectMutableList.add(ItemSelectBean(null, "0", "按类别分波次", AppSettings.getFreshPurchaseWaveNo() == "0"))
        itemSelectMutableList.add(ItemSelectBean(null, "1", "按商品分波次", AppSettings.getFreshPurchaseWaveNo() == "1"))
        SelectSingleActivity.startSupplierForSingle(
            this@FreshPurchaseWaveSettingAty,
            itemSelectMutableList
        ) { result ->
            val bean = result as ItemSelectBean<*>
            // Choosing the mode that is already current returns without any network call.
            if (bean.id == AppSettings.getFreshPurchaseWaveNo()) {
                return@startSupplierForSingle
            }
            //获取波次列表 先判断是否有波次
            model.getWaveList()
                .bindToLifecycle(this@FreshPurchaseWaveSettingAty)
                .subscribe(ProgressSubscriber<List<WaveBean>>(activity).ktCallback {
                    // The mode may change only when no waves exist. For example, a list holding
                    // two waves shows a vibrating warning and keeps the old mode.
                    if (isEmpty()) {
                        updateSet("FreashPrBillWaveNo", bean.id)
                        // The label and toast update right away; updateSet runs its request
                        // asynchronously and does not report back to this block.
                        binding.tvWaveType.text = bean.name
                        showToast("已修改为${bean.name}")
                    } else {
                        showToastWithVibrator("请先删除已有波次")
                    }
                })
        }

    }

    /**
     * Sends one key/value system setting. The pair is saved locally only inside onNext, so a
     * request that errors leaves local settings unchanged.
     */
    private fun updateSet(id: String, value: String) {
        model.updateSystemSet(UpdateSystemSetRequest(id, value)).bindToLifecycle(this)
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<Any>() {
                override fun onNext(e: Any) {
                    SysSettingHelper.saveSettingToLocal(id, value)
                }
            }))
    }
}
