/*
 * Shows two switches, FreshCollectMultPs (documents can be generated several times) and
 * FreshCollectNoPsQty, and keeps each in step with AppSettings and the server. Each listener
 * stores the new value in AppSettings first, then sends it through updateSet. If the server
 * refuses or the request fails, the listener detaches itself, reverts the switch and the stored
 * value, and reattaches. The first switch cannot be turned on while AppSettings.isPickAsReceive()
 * is true. The second switch can be changed only while the first is on, or turned off when both
 * are off.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.app.Activity
import android.content.Intent
import android.widget.CompoundButton
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshMoreTimesGenerateOrderSettingBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.activity.result.ActivityResult
import app.util.CommonUtils.bindToLifecycle
import app.config.AppSettings

@AndroidEntryPoint
class FreshMoreTimesGenerateOrderSettingActivity : Hilt_FreshMoreTimesGenerateOrderSettingActivity() {
    private lateinit var binding: ActivityFreshMoreTimesGenerateOrderSettingBinding

    /**
     * Kept in fields so a listener can be detached for a programmatic change and then reattached.
     */
    private var switchMoreTimesGenerateOrderListener: CompoundButton.OnCheckedChangeListener? = null
    private var switchFreshCollectNoPsQtyListener: CompoundButton.OnCheckedChangeListener? = null

    @Inject
    lateinit var model: FreshSettingModel

    companion object {
        /**
         * The caller's callback receives an ActivityResult; because of the finish override below,
         * its result code is RESULT_OK.
         */
        fun startActivity(context: BaseActivity, call: Callback<ActivityResult>) {
            val intent = Intent(context, FreshMoreTimesGenerateOrderSettingActivity::class.java)
            context.startActivityForResult(intent, call)
        }
    }

    /**
     * Both the back arrow and any other finish report RESULT_OK, whether or not a setting changed.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun initData() {
        binding = ActivityFreshMoreTimesGenerateOrderSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewListener()
    }

    private fun initViewListener() {
        binding.title.ivBack.click { finish() }
        binding.title.tvTitle.text = "可多次生成单据"

        // The initial state is applied before the listener is attached, so loading it sends
        // nothing to the server.
        binding.switchMoreTimesGenerateOrder.isChecked = AppSettings.isFreshCollectMultPs()
        switchMoreTimesGenerateOrderListener =
            CompoundButton.OnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
                if (!(AppSettings.isPickAsReceive() && checked)) {
                    // The value is stored before the server answers; the failure branch below
                    // undoes it.
                    AppSettings.setFreshCollectMultPs(checked)
                    updateSet(
                        "FreshCollectMultPs",
                        if (binding.switchMoreTimesGenerateOrder.isChecked) "1" else "0"
                    ) { success: Boolean ->
                        if (success) {
                            if (!checked) {
                                // Unchecking here fires the second switch's listener with checked
                                // false; with both switches now off it takes the branch that
                                // stores and sends FreshCollectNoPsQty as 0.
                                if (binding.switchFreshCollectNoPsQty.isChecked) binding.switchFreshCollectNoPsQty.isChecked = false
                            }
                        } else {
                            // Detach the listener so the programmatic change doesn't trigger it again
                            binding.switchMoreTimesGenerateOrder.setOnCheckedChangeListener(null)
                            // Restores the switch and AppSettings to their state before the tap
                            // while the listener is detached, so no second request goes out.
                            binding.switchMoreTimesGenerateOrder.isChecked = !checked
                            AppSettings.setFreshCollectMultPs(!checked)
                            binding.switchMoreTimesGenerateOrder.setOnCheckedChangeListener(
                                switchMoreTimesGenerateOrderListener
                            )
                        }
                    }
                } else {
                    // Reached only when pick-as-receive is on and the switch was just turned on.
                    // AppSettings was never written in this case, so only the switch is put back.
                    binding.switchMoreTimesGenerateOrder.setOnCheckedChangeListener(null)
                    binding.switchMoreTimesGenerateOrder.isChecked = false
                    binding.switchMoreTimesGenerateOrder.setOnCheckedChangeListener(
                        switchMoreTimesGenerateOrderListener
                    )
                    showToast("【以拣待收】和【可多次生成配送单据】设置需限制不可同时开启")
                }
            }
        binding.switchMoreTimesGenerateOrder.setOnCheckedChangeListener(switchMoreTimesGenerateOrderListener)

        // As with the first switch, the stored state is shown before the listener is attached.
        binding.switchFreshCollectNoPsQty.isChecked = AppSettings.isFreshCollectNoPsQty()
        switchFreshCollectNoPsQtyListener =
            CompoundButton.OnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
                if (binding.switchMoreTimesGenerateOrder.isChecked) {
                    // Reached only while the first switch is on, so either value of this switch is
                    // allowed.
                    AppSettings.setFreshCollectNoPsQty(checked)
                    //可多次生成单据，以拣代收实物数量，只能同时开启
                    updateSet(
                        "FreshCollectNoPsQty",
                        if (binding.switchFreshCollectNoPsQty.isChecked) "1" else "0"
                    ) { success: Boolean ->
                        if (!success) {
                            binding.switchFreshCollectNoPsQty.setOnCheckedChangeListener(null)
                            binding.switchFreshCollectNoPsQty.isChecked = !checked
                            AppSettings.setFreshCollectNoPsQty(!checked)
                            binding.switchFreshCollectNoPsQty.setOnCheckedChangeListener(
                                switchFreshCollectNoPsQtyListener
                            )
                        }
                    }
                } else {
                    // In this branch the first switch is off, so the test passes only when this
                    // switch has just been turned off. Example: both are on, the user turns the
                    // first off, the server accepts, and the programmatic uncheck from the first
                    // listener lands here and saves 0.
                    if (!binding.switchMoreTimesGenerateOrder.isChecked && !binding.switchFreshCollectNoPsQty.isChecked) {
                        //可多次生成单据和以拣待收都关闭则允许设置两者状态
                        AppSettings.setFreshCollectNoPsQty(checked)
                        updateSet(
                            "FreshCollectNoPsQty",
                            if (binding.switchFreshCollectNoPsQty.isChecked) "1" else "0"
                        ) { success: Boolean ->
                            if (!success) {
                                binding.switchFreshCollectNoPsQty.setOnCheckedChangeListener(null)
                                binding.switchFreshCollectNoPsQty.isChecked = !checked
                                AppSettings.setFreshCollectNoPsQty(!checked)
                                binding.switchFreshCollectNoPsQty.setOnCheckedChangeListener(
                                    switchFreshCollectNoPsQtyListener
                                )
                            }
                        }
                        // Returning here skips the check below, which applies only to an attempt
                        // to turn this switch on.
                        return@OnCheckedChangeListener
                    }
                    // Here the first switch is off and this switch was just turned on, so the user
                    // is told to enable the first switch.
                    if (!binding.switchMoreTimesGenerateOrder.isChecked) {
                        showToast("请先开启可多次生成配送单据")
                        // The listener stays attached, so this revert re-enters it with checked
                        // false and takes the both-off branch above, which stores and sends 0.
                        binding.switchFreshCollectNoPsQty.isChecked = !checked
                    }
                }
            }
        binding.switchFreshCollectNoPsQty.setOnCheckedChangeListener(switchFreshCollectNoPsQtyListener)
    }

    /**
     * The success callback gets true on an accepted response and false when the server refuses
     * or the request fails.
     * The caller uses false to undo its optimistic change.
     */
    private fun updateSet(sysVarId: String, sysValue: String, success: ((Boolean) -> Unit)? = null) {
        // The request carries the setting key and "1" or "0" as built by the listeners.
        val observable = model.updateSystemSetIoMain(UpdateSystemSetRequest(sysVarId, sysValue))
        val subscriber = ProgressSubscriber(object : AbstractOnNextListener<Any>() {
            override fun onNext(response: Any) {
                // The response is expected to be an HttpResult; any other type makes the cast
                // throw.
                val data = response as HttpResult<*>
                if (ApiResultUtils.isSucceeded(data)) {
                    // The local copy is written only after the server accepts the value.
                    SysSettingHelper.saveSettingToLocal(sysVarId, sysValue)
                    showToast("设置成功")
                    success?.invoke(true)
                } else {
                    showToast(data.message)
                    success?.invoke(false)
                }
            }
        })
        // doOnError reports false to the caller before the error reaches the subscriber, so a
        // failed request is also rolled back; the subscription is bound to this activity's
        // lifecycle.
        bindToLifecycle(observable.doOnError { success?.invoke(false) }, this).subscribe(subscriber)
    }
}
