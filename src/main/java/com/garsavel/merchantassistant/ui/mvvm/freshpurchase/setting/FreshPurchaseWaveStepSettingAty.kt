/*
 * Lets the user mark each of three collect steps as done by wave, stored as one three-character
 * "FreshCollectWaveType" string. initClick seeds the switches from AppSettings. Each click
 * rebuilds the whole string from all switch states and sends it through updateSetCall. On success
 * the string is stored with app.net.CommonUtils.storePref; on error only the clicked switch is
 * reset from the saved value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.view.LayoutInflater
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseWaveStepSettingBinding
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import prefs.SpHelper
import app.config.AppSettings
import app.util.CommonUtils
import javax.inject.Inject

@AndroidEntryPoint
class FreshPurchaseWaveStepSettingAty : Hilt_FreshPurchaseWaveStepSettingAty() {

    private lateinit var binding: ActivityFreshPurchaseWaveStepSettingBinding

    @Inject
    lateinit var model: FreshSettingModel

    override fun initData() {
        binding = ActivityFreshPurchaseWaveStepSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.title.ivBack.click { finish() }
        binding.title.tvTitle.text = "分波次环节"
        initClick()
    }

    // One character per step: purchase, purchase-in, delivery-out ('1' = by wave)
    private fun buildFreshCollectWaveValue(): String = buildString {
        // For example, switches set on, off, on produce "101". Character order must match the
        // indices that initClick and the restore branch pass to isFreshCollectWaveStepOn.
        append(if (binding.switchPurchaseByWave.isChecked) "1" else "0")
        append(if (binding.switchPurchaseInByWave.isChecked) "1" else "0")
        append(if (binding.switchDeliveryOutByWave.isChecked) "1" else "0")
    }

    private fun initClick() {
        // Each switch is seeded from its own position in the stored setting, and when clicked it
        // passes that same position on.
        binding.switchPurchaseByWave.isChecked = AppSettings.isFreshCollectWaveStepOn(0)
        binding.switchPurchaseByWave.click {
            updateFreshCollectWaveType(0)
        }
        binding.switchPurchaseInByWave.isChecked = AppSettings.isFreshCollectWaveStepOn(1)
        binding.switchPurchaseInByWave.click {
            updateFreshCollectWaveType(1)
        }
        binding.switchDeliveryOutByWave.isChecked = AppSettings.isFreshCollectWaveStepOn(2)
        binding.switchDeliveryOutByWave.click {
            updateFreshCollectWaveType(2)
        }
    }

    private fun updateFreshCollectWaveType(changedPosition: Int) {
        // The string is captured once from all three switches, so every request carries the full
        // setting, not just the changed step.
        val waveValue = buildFreshCollectWaveValue()
        updateSetCall(
            "FreshCollectWaveType",
            waveValue
        ) { result ->
            if (result) {
                // Stores the same waveValue that was sent, captured before the request started.
                app.net.CommonUtils.storePref(
                    waveValue,
                    "value",
                    "",
                    "FreshCollectWaveType",
                    waveValue
                )
            } else {
                // Restore the switch from the locally saved value
                when (changedPosition) {
                    // Positions 0 and 1 read the raw preference with default "111", so a missing
                    // key or a string too short for the index restores the switch to on. For
                    // example, saved "0" at position 1 gives length 1, which is not past index 1,
                    // so the switch turns on.
                    0 -> {
                        val saved: String = SpHelper.getInstance("").preferences.getString("FreshCollectWaveType", "111")
                        binding.switchPurchaseByWave.setChecked(saved.length <= 0 || saved[0] == '1')
                    }
                    1 -> {
                        val saved: String = SpHelper.getInstance("").preferences.getString("FreshCollectWaveType", "111")
                        binding.switchPurchaseInByWave.setChecked(saved.length <= 1 || saved[1] == '1')
                    }
                    // Position 2 restores through AppSettings instead of indexing the preference
                    // string directly.
                    2 -> binding.switchDeliveryOutByWave.setChecked(AppSettings.isFreshCollectWaveStepOn(2))
                }
            }
        }
    }

    /**
     * Calls back with true after a success toast when the request emits, and with false from
     * onError. Callers use the flag to choose between storing the value and rolling back the
     * switch.
     */
    private fun updateSetCall(id: String, value: String, call: (Boolean) -> Unit) {
        model.updateSystemSet(UpdateSystemSetRequest(id, value)).bindToLifecycle(this)
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<Any>() {
                override fun onNext(e: Any) {
                    showToast("设置成功")
                    call.invoke(true)
                }

                override fun onError(e: Throwable?) {
                    call.invoke(false)
                }
            }))
    }
}
