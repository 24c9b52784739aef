/*
 * Screen with one switch for the FreshCollectMultInbound setting. The switch starts from
 * AppSettings and can only be turned on while AppSettings.isFreshPayForCollect() is true. Each
 * accepted toggle sends 1 or 0 to the server and, once it answers, stores the same value in
 * SpHelper. finish always returns RESULT_OK to the launching screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import androidx.activity.result.ActivityResult
import android.content.Intent

import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshMoreTimesGenerateInboundSettingBinding
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.bindLifecycle
import app.config.AppSettings
import prefs.SpHelper

/**
 * 介绍：生鲜是否允许多次生成入库单据设置
 **/
@AndroidEntryPoint
class FreshMoreTimesGenerateInboundSettingActivity : Hilt_FreshMoreTimesGenerateInboundSettingActivity() {
    @Inject
    lateinit var model: FreshSettingModel
    private lateinit var binding: ActivityFreshMoreTimesGenerateInboundSettingBinding

    companion object {
        fun startActivity(context: BaseActivity, call: Callback<ActivityResult>) {
            context.startActivityForResult(
                Intent(
                    context,
                    FreshMoreTimesGenerateInboundSettingActivity::class.java
                ), call
            )
        }
    }

    override fun initData() {
        binding = ActivityFreshMoreTimesGenerateInboundSettingBinding.inflate(layoutInflater)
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
        binding.title.tvTitle.text = "可多次生成入库单据"
        // Set before the listener is attached, so showing the saved state sends no request.
        binding.switchMoreTimesGenerateInbound.isChecked = AppSettings.isFreshMoreTimesInbound()
        binding.switchMoreTimesGenerateInbound.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !AppSettings.isFreshPayForCollect()) {
                showToast("请先开启以拣代收")
                // Reverting re-fires the listener with isChecked false, which passes the guard and
                // sends 0 to the server.
                binding.switchMoreTimesGenerateInbound.isChecked = false
                return@setOnCheckedChangeListener
            }
            // Nothing local is written before the call, and AppSettings is not updated here; only
            // SpHelper is written, after the server replies.
            model.updateSystemSetIoMain(
                UpdateSystemSetRequest(
                    "FreshCollectMultInbound",
                    if (isChecked) "1" else "0"
                )
            ).bindLifecycle(this).subscribe(ProgressSubscriber<Any>(this).ktCallback {
                // Stored under the same key as the server variable, using the isChecked value
                // captured when the switch changed.
                SpHelper.getInstance("").put(
                    "FreshCollectMultInbound",
                    if (isChecked) "1" else "0"
                )
            })
        }
    }
}
