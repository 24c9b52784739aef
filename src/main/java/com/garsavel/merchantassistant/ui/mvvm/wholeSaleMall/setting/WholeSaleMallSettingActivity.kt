/*
 * Shows the mall settings screen with a back button and a row for the range of goods on sale. The
 * row's label comes from a stored preference. It is set once on start and read again each time the
 * settings dialog reports a change.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.setting

import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityWholeSaleMallSettingBinding
import com.garsavel.merchantassistant.ui.dialog.CartSettingDialog
import com.garsavel.merchantassistant.util.ktExpand.click
import prefs.SpHelper

class WholeSaleMallSettingActivity : BaseActivity() {

    private val binding: ActivityWholeSaleMallSettingBinding by lazy {
        ActivityWholeSaleMallSettingBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setContentView(binding.root)

        binding.title.ivBack.click {
            finish()
        }
        binding.title.tvTitle.text = "商城设置"

        //修改在售商品范围
        binding.clOnShelf.click {
            // The dialog's callback arguments are ignored. The label is rebuilt from the stored
            // preference instead.
            CartSettingDialog(this) { _, _ ->
                updateOnShelfType()
            }.show()
        }

        // Fills the label once when the screen opens, before any dialog use.
        updateOnShelfType()

    }

    private fun updateOnShelfType() {
        // A missing value defaults to "0". "1" maps to largest spec, "2" to smallest spec, and any
        // other value, including "0", shows "全部".
        val onShelfType: String = SpHelper.getInstance("").preferences.getString("SHOP_SETTING_TYPE", "0")
        when {
            onShelfType == "1" -> {
                binding.tvOnShelfType.text = "最大规格"
            }

            onShelfType == "2" -> {
                binding.tvOnShelfType.text = "最小规格"
            }

            else -> {
                binding.tvOnShelfType.text = "全部"
            }
        }
    }
}
