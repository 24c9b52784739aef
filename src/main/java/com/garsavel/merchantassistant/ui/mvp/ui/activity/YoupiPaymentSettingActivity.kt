/*
 * Shows two groups of four payment switches, one for wholesale customers and one for branch
 * stores, and keeps each group as a four-character string of '1' and '0'. On start the page reads
 * both strings from local preferences, normalizes them to exactly four characters and checks each
 * switch whose character is '1'. Any toggle rebuilds its group's whole string from the current
 * switch states and sends it through the view model under that group's key. After the view model
 * returns the remote settings for both keys, the switches are filled again from the same
 * preference keys.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.garsavel.merchantassistant.databinding.ActivityYoupiPaymentSettingBinding
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel
import com.garsavel.merchantassistant.util.ktExpand.click
import app.util.bindToLifecycle
import prefs.SpHelper

/**
 * [YoupiPaymentSettingActivity] 是用于设置支付方式的页面。
 * 该类处理用户交互，并与 ViewModel 通信，以更新和获取支付设置。
 */
class YoupiPaymentSettingActivity : Hilt_YoupiPaymentSettingActivity() {

    private val binding by lazy { ActivityYoupiPaymentSettingBinding.inflate(LayoutInflater.from(this)) }

    /** 与设置相关的逻辑和数据的 ViewModel。 */
    private val viewModel by lazy { ViewModelProvider(this)[SystemSettingViewModel::class.java] }

    /**
     * 初始化页面所需的数据和UI元素。
     * 它为后退按钮设置点击监听器以结束活动，为标题设置文本，
     * 初始化开关状态与监听器，并加载支付设置。
     */
    override fun initData() {
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)
        binding.title.ivBack.click { this.finish() }
        binding.title.tvTitle.text = "支付设置"
        // Switches are filled from preferences before the remote load in loadYsSetting starts, so
        // the page shows stored values at once.
        initSwitchState()
        initSwitchListener()
        loadYsSetting()
    }

    /**
     * 该函数用于初始化切换状态，基于本地存储中的值。
     * 读取指定键下的值，默认值为“1111”。
     * 根据读取到的值，分别通过调用 `applyWholesaleValue` 和
     * `applyBranchValue` 设置批发和分店支付相关的开关状态。
     */
    private fun initSwitchState() {
        // A missing key yields "1111", and the elvis also turns a stored null into "1111", so by
        // default all four wholesale methods are on.
        val wholesaleValue = SpHelper.getInstance("").preferences.getString("mpYouPiCustomerPaySetting", "1111") ?: "1111"
        applyWholesaleValue(wholesaleValue)
        val branchValue = SpHelper.getInstance("").preferences.getString("mpYouPiBranchPaySetting", "1111") ?: "1111"
        applyBranchValue(branchValue)
    }

    /**
     * 初始化各种开关的监听器。
     * 此函数用于设置批发和分店支付相关开关的状态变化监听器。
     */
    private fun initSwitchListener() {
        // Every wholesale listener sends the full group string, not just the toggled switch:
        // turning off on-account with the other three on sends "0111" under the customer key.
        binding.switchWholesaleOnAccount.setOnCheckedChangeListener { _, _ ->
            updatePaySetting("mpYouPiCustomerPaySetting", buildWholesaleValue())
        }
        binding.switchWholesaleWechatPay.setOnCheckedChangeListener { _, _ ->
            updatePaySetting("mpYouPiCustomerPaySetting", buildWholesaleValue())
        }
        binding.switchWholesaleBalance.setOnCheckedChangeListener { _, _ ->
            updatePaySetting("mpYouPiCustomerPaySetting", buildWholesaleValue())
        }
        binding.switchWholesaleTransfer.setOnCheckedChangeListener { _, _ ->
            updatePaySetting("mpYouPiCustomerPaySetting", buildWholesaleValue())
        }

        // Branch switches mirror the wholesale ones but write under the branch key, with the value
        // built by buildBranchValue.
        binding.switchStoreOnAccount.setOnCheckedChangeListener { _, _ ->
            updatePaySetting("mpYouPiBranchPaySetting", buildBranchValue())
        }
        binding.switchStoreWechatPay.setOnCheckedChangeListener { _, _ ->
            updatePaySetting("mpYouPiBranchPaySetting", buildBranchValue())
        }
        binding.switchStoreBalance.setOnCheckedChangeListener { _, _ ->
            updatePaySetting("mpYouPiBranchPaySetting", buildBranchValue())
        }
        binding.switchStoreTransfer.setOnCheckedChangeListener { _, _ ->
            updatePaySetting("mpYouPiBranchPaySetting", buildBranchValue())
        }
    }

    /**
     * 加载 YS 设置并订阅结果，加载完成后刷新开关状态。
     */
    private fun loadYsSetting() {
        // Both payment keys are requested in one call; the subscription is bound to this
        // activity's lifecycle and wrapped in ProgressSubscriber.
        viewModel.getYsSetting(
            mutableListOf(
                *arrayOf(
                    "mpYouPiCustomerPaySetting",
                    "mpYouPiBranchPaySetting"
                )
            )
        ).bindToLifecycle(this).subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<List<GetYunShangSettingResponse>>() {
            // The response list is not read here; the switches are refreshed from the two
            // preference keys instead, so they change only if those keys now hold new values.
            override fun onNext(response: List<GetYunShangSettingResponse>) {
                initSwitchState()
            }
        }))
    }

    /**
     * 应用批发值并更新相应的开关检查状态。
     */
    private fun applyWholesaleValue(value: String) {
        // Indexes 0 to 3 are on account, WeChat Pay, balance and transfer, the same order
        // buildWholesaleValue writes, so a saved string reloads onto the same switches; any
        // character other than '1' leaves a switch off.
        val normalizedValue = value.normalizeValue()
        binding.switchWholesaleOnAccount.setCheckedNoEvent(normalizedValue[0] == '1')
        binding.switchWholesaleWechatPay.setCheckedNoEvent(normalizedValue[1] == '1')
        binding.switchWholesaleBalance.setCheckedNoEvent(normalizedValue[2] == '1')
        binding.switchWholesaleTransfer.setCheckedNoEvent(normalizedValue[3] == '1')
    }

    /**
     * 应用分店值并根据提供的值更新相应的开关检查状态。
     */
    private fun applyBranchValue(value: String) {
        // Normalizing first guarantees that indexes 0 to 3 exist even for short or empty input.
        val normalizedValue = value.normalizeValue()
        binding.switchStoreOnAccount.setCheckedNoEvent(normalizedValue[0] == '1')
        binding.switchStoreWechatPay.setCheckedNoEvent(normalizedValue[1] == '1')
        binding.switchStoreBalance.setCheckedNoEvent(normalizedValue[2] == '1')
        binding.switchStoreTransfer.setCheckedNoEvent(normalizedValue[3] == '1')
    }

    /**
     * 根据开关的检查状态构建分店值字符串。
     * 该函数根据开关是否被选中，创建一个由1和0组成的字符串，依次对应：
     * 挂账开关 (`switchStoreOnAccount`)、
     * 微信支付开关 (`switchStoreWechatPay`)、
     * 余额开关 (`switchStoreBalance`) 和转账开关 (`switchStoreTransfer`)。
     * @return 代表分店开关状态的字符串（例如“1100”）。
     */
    private fun buildBranchValue(): String {
        return buildString {
            append(if (binding.switchStoreOnAccount.isChecked) '1' else '0')
            append(if (binding.switchStoreWechatPay.isChecked) '1' else '0')
            append(if (binding.switchStoreBalance.isChecked) '1' else '0')
            append(if (binding.switchStoreTransfer.isChecked) '1' else '0')
        }
    }

    /**
     * 根据开关的检查状态构建批发值字符串。
     * @return 一个由1和0组成的字符串，代表各个开关的选中状态。
     */
    private fun buildWholesaleValue(): String {
        // The character order must match applyWholesaleValue, or a saved string would check the
        // wrong switches when reloaded.
        return buildString {
            append(if (binding.switchWholesaleOnAccount.isChecked) '1' else '0')
            append(if (binding.switchWholesaleWechatPay.isChecked) '1' else '0')
            append(if (binding.switchWholesaleBalance.isChecked) '1' else '0')
            append(if (binding.switchWholesaleTransfer.isChecked) '1' else '0')
        }
    }

    /**
     * 标准化给定的字符串值。
     * 该扩展函数获取一个字符串，对其进行修剪，并根据值的长度和内容对其进行调整。
     * 如果字符串为单个字符 '0' 或 '1'，则会被重复到所需的长度。
     * 否则，它将被截断或用 '1' 填充至所需长度。
     * @return 标准化的适当长度的字符串。
     */
    private fun String.normalizeValue(): String {
        // Surrounding whitespace is dropped before the length checks, so " 0 " counts as a single
        // "0".
        val trimmed = this.trim()
        return when {
            // Only a lone "0" or "1" is repeated, so "0" becomes "0000". Otherwise "110011" is cut
            // to "1100", "10" is padded to "1011", an empty string becomes "1111", and "2" becomes
            // "2111" with its first switch off.
            trimmed.length == 1 && (trimmed == "0" || trimmed == "1") -> trimmed.repeat(4)
            trimmed.length >= 4 -> trimmed.substring(0, 4)
            else -> trimmed.padEnd(4, '1')
        }
    }

    /**
     * 将支付设置通过 ViewModel 进行更新。
     *
     * @param key 要更新的设置键。
     * @param value 设置的新值。
     */
    private fun updatePaySetting(key: String, value: String) {
        // The activity is passed along with the key and the four-character value; the switches are
        // not re-read afterwards.
        viewModel.updateYsSetting(this, key, value)
    }
}
