/*
 * Lets the user turn display options on or off with switches, showing only the groups that apply
 * to the current ERP version. Each switch starts from a stored boolean preference and, when
 * toggled, sends its key with "1" or "0" through the view model. Wholesale options are hidden for
 * YuYun, and branch stock and daily-sales options appear only for YuShang or ZhiYing, YunFan and
 * YuYun.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityYoupiScreenSettingBinding
import com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel
import com.garsavel.merchantassistant.util.ktExpand.click
import prefs.SpHelper

/**
 * [YoupiScreenSettingActivity] 是界面显示设置页面，
 * 根据 ERP 版本或用户偏好处理用户界面元素显示的不同设置和配置。
 */
class YoupiScreenSettingActivity : Hilt_YoupiScreenSettingActivity() {

    private val binding by lazy { ActivityYoupiScreenSettingBinding.inflate(LayoutInflater.from(this)) }

    /** 用于屏幕设置数据管理的 ViewModel。 */
    private val viewModel by lazy { ViewModelProvider(this)[SystemSettingViewModel::class.java] }

    /**
     * 初始化页面所需的数据和UI元素。
     * 它为后退按钮设置了一个点击监听器以结束活动，并为标题设置文本。
     * 它还订阅加载进度指示器，并初始化各开关。
     */
    override fun initData() {
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)
        binding.title.ivBack.click { finish() }
        binding.title.tvTitle.text = "界面显示设置"
        initClick()
    }

    /**
     * 该函数用于设置不同开关的状态变化监听器，并根据存储的首选项更新其初始状态。
     * 它会检查某些应用程序版本并相应地隐藏或显示 UI 元素。
     */
    private fun initClick() {
        // For YuYun the wholesale title and both wholesale rows are hidden, and their switches get
        // no state and no listener.
        if (ErpVersionType.isYuYun()) {
            binding.tvWholeSaleTitle.visibility = View.GONE
            binding.clDcStockInClient.visibility = View.GONE
            binding.clSalePriceInClient.visibility = View.GONE
        } else {
            val wholesale_display = SpHelper.getInstance("").preferences.getBoolean("wholesale_display", false)
            // The checked state is set before the listener is attached, so filling in the stored
            // value sends no update; reversing the order could send the stored value back each
            // time the page opens.
            binding.switchDcStockInClient.isChecked = wholesale_display
            binding.switchDcStockInClient.setOnCheckedChangeListener { _, isChecked ->
                updateDisplayControl("wholesale_display", isChecked)
            }

            val wholesaleSalePrice = SpHelper.getInstance("").preferences.getBoolean("wholesaleSalePrice", false)
            binding.switchSalePriceInClient.isChecked = wholesaleSalePrice
            binding.switchSalePriceInClient.setOnCheckedChangeListener { _, isChecked ->
                updateDisplayControl("wholesaleSalePrice", isChecked)
            }
        }

        // The branch stock-in and sale-price switches are shown for every version and default to
        // off when their key is missing.
        val store_display = SpHelper.getInstance("").preferences.getBoolean("store_display", false)
        binding.switchDcStockInBranch.isChecked = store_display
        binding.switchDcStockInBranch.setOnCheckedChangeListener { _, isChecked ->
            updateDisplayControl("store_display", isChecked)
        }

        val storeSalePrice = SpHelper.getInstance("").preferences.getBoolean("storeSalePrice", false)
        binding.switchSalePriceInBranch.isChecked = storeSalePrice
        binding.switchSalePriceInBranch.setOnCheckedChangeListener { _, isChecked ->
            updateDisplayControl("storeSalePrice", isChecked)
        }

        // A version that is none of YuShang, ZhiYing, YunFan or YuYun sees two wholesale switches
        // and two branch switches. YuYun sees four branch switches and no wholesale ones.
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isYunFan() && !ErpVersionType.isYuYun()) {
            binding.clStockInBranch.visibility = View.GONE
            binding.clDailySalesInBranch.visibility = View.GONE
        } else {
            // Unlike the other display keys, stock and daily sales default to on when nothing is
            // stored.
            val store_stock = SpHelper.getInstance("").preferences.getBoolean("store_stock", true)
            binding.switchStockInBranch.isChecked = store_stock
            binding.switchStockInBranch.setOnCheckedChangeListener { _, isChecked ->
                updateDisplayControl("store_stock", isChecked)
            }

            val store_daily_sales = SpHelper.getInstance("").preferences.getBoolean("store_daily_sales", true)
            binding.switchDailySalesInBranch.isChecked = store_daily_sales
            binding.switchDailySalesInBranch.setOnCheckedChangeListener { _, isChecked ->
                updateDisplayControl("store_daily_sales", isChecked)
            }
        }
    }

    /**
     * 更新应用程序中显示控件设置的状态。
     * @param key 要更新的设置的关键词。
     * @param value 设置的新值。
     */
    private fun updateDisplayControl(key: String, value: Boolean) {
        // The boolean is encoded as "1" for on and "0" for off before it is passed with its key to
        // the view model.
        viewModel.updateYsSetting(this, key, if (value) "1" else "0")
    }
}
