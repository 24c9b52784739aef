/*
 * Screen with two linked switches: first-create (FreshCollectPsPreGen) and audit
 * (FreshCollectPsCheck). Each switch starts from AppSettings. An accepted toggle writes
 * AppSettings and sends the new 0/1 value through updateSet, which saves it locally once the
 * server answers. Audit may only be turned on while first-create is on, and switching first-create
 * off clears audit after the server accepts the change. finish always reports RESULT_OK to the
 * caller.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import androidx.activity.result.ActivityResult
import android.content.Intent
import androidx.core.view.isVisible

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshBranchOrderGenerateSettingBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.bindLifecycle
import app.config.AppSettings

/**
 * 介绍：门店逐个生成配送单据设置【生鲜】
 **/
@AndroidEntryPoint
class FreshBranchOrderGenerateSettingActivity : Hilt_FreshBranchOrderGenerateSettingActivity() {
    @Inject
    lateinit var model: FreshSettingModel
    private lateinit var binding: ActivityFreshBranchOrderGenerateSettingBinding

    companion object {
        /**
         * Opens this screen for a result; the Callback receives the ActivityResult, which finish
         * always sets to RESULT_OK.
         */
        fun startActivity(context: BaseActivity, call: Callback<ActivityResult>) {
            context.startActivityForResult(
                Intent(context, FreshBranchOrderGenerateSettingActivity::class.java), call
            )
        }
    }

    override fun initData() {
        binding = ActivityFreshBranchOrderGenerateSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewListener()
    }

    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    /***
     * 1.注册事件
     */
    private fun initViewListener() {
        binding.title.ivBack.click {
            finish()
        }
        binding.title.tvTitle.text = "门店逐个生成配送单据"
        // Initial states are set before the listeners are attached, so loading the screen triggers
        // no server update.
        binding.switchFirstCreateDelivery.isChecked = AppSettings.isFreshFirstCreateDelivery()
        binding.switchFirstCreateDelivery.setOnCheckedChangeListener { _, isChecked ->
            AppSettings.setFreshFirstCreateDelivery(isChecked)
            //更新到服务器
            updateSet(
                "FreshCollectPsPreGen",
                if (binding.switchFirstCreateDelivery.isChecked) "1" else "0"
            ) {
                // Runs only after the server accepts 0. Clearing audit re-enters its listener with
                // both switches off, so the second branch there also saves and sends
                // FreshCollectPsCheck 0.
                if (!isChecked) {
                    if (binding.switchAuditGeneratedOrder.isChecked) {
                        binding.switchAuditGeneratedOrder.isChecked = false
                    }
                }
            }
        }
        binding.cbAuditGeneratedOrder.isVisible =
            ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isWaXiaoV10()
        binding.switchAuditGeneratedOrder.isChecked = AppSettings.isFreshAuditGenerated()
        binding.switchAuditGeneratedOrder.setOnCheckedChangeListener { _, isChecked ->
            if (binding.switchFirstCreateDelivery.isChecked) {
                AppSettings.setFreshAuditGenerated(isChecked)
                //更新到服务器
                updateSet(
                    "FreshCollectPsCheck",
                    if (binding.switchAuditGeneratedOrder.isChecked) "1" else "0"
                )
            } else if (!binding.switchFirstCreateDelivery.isChecked && !binding.switchAuditGeneratedOrder.isChecked) {
                // Reached when first-create is off and audit has just been turned off, for example
                // by the cascade above; turning audit off is allowed in either state.
                AppSettings.setFreshAuditGenerated(isChecked)
                //更新到服务器
                updateSet(
                    "FreshCollectPsCheck",
                    if (binding.switchAuditGeneratedOrder.isChecked) "1" else "0"
                )
            } else if (!binding.switchFirstCreateDelivery.isChecked) {
                //未开启逐个生成时不允许开启审核，恢复开关状态
                showToast("请先开启门店逐个生成配送单据")
                // Audit was turned on while first-create is off. Reverting to unchecked re-fires
                // this listener with isChecked false, which then takes the second branch and sends
                // 0.
                binding.switchAuditGeneratedOrder.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
        }
    }

    private fun updateSet(
        sysVarId: String,
        sysValue: String,
        success: (() -> Unit)? = null
    ) {
        // Only onNext is overridden, so the local save and the success callback run only after a
        // response arrives; the listeners have already updated AppSettings before this call.
        model.updateSystemSet(UpdateSystemSetRequest(sysVarId, sysValue)).bindLifecycle(this)
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<Any>() {
                override fun onNext(response: Any) {
                    SysSettingHelper.saveSettingToLocal(sysVarId, sysValue)
                    success?.invoke()
                }
            }))
    }
}
