/*
 * Shows switches that choose which price types a pricing adjustment covers. Each switch mirrors a
 * class-level flag on GoodsPricingRepository. initData inflates the layout, sets up the title bar,
 * hides the rows the user may not see, and then binds the switches. The boolean extra
 * "intent_bool" picks the fresh-fruit layout; otherwise grant checks on the injected repository
 * decide which rows stay visible.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.view.View
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityPricingOptionsSettingBinding
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PricingOptionsSettingActivity : Hilt_PricingOptionsSettingActivity() {

    @Inject
    lateinit var repository: GoodsPricingRepository

    private val binding by lazy { ActivityPricingOptionsSettingBinding.inflate(layoutInflater) }
    /**
     * Read lazily so the launching intent is available on first use; a missing extra means the
     * default layout.
     */
    private val isFreshPricing by lazy {
        intent.getBooleanExtra(
            "intent_bool", false
        )
    }

    override fun initData() {
        setContentView(binding.root)

        setupTopBar()
        handlePricingVisibility()
        setupSwitchListeners()
    }

    private fun setupTopBar() {
        binding.top.tvTitle.text = "设置调价类型"
        binding.top.ivBack.click {
            // The caller receives result code 500 with an empty Intent whenever the back icon is
            // tapped.
            setResult(500, Intent())
            finish()
        }
    }

    private fun handlePricingVisibility() {
        when {
            // This branch never consults the repository grants, so rows 2 to 5 stay visible.
            isFreshPricing -> {
                // 鲜果版本隐藏特定项
                hideViews(
                    binding.tvV1,
                    binding.sbV1,
                    binding.tvV6,
                    binding.sbV6,
                    binding.tvV7,
                    binding.sbV7
                )
            }

            else -> {
                // 默认版本根据权限隐藏
                handleDefaultVersion()
                // This runs after the grant checks, so rows 4 and 5 are hidden even when the sale
                // grant is present; hiding a row twice does no harm.
                if (ErpVersionType.isYuYun()) {
                    hideViews(binding.tvV4, binding.sbV4, binding.tvV5, binding.sbV5)
                }
            }
        }
    }

    private fun handleDefaultVersion() {
        // Only the default branch calls this method, so isFreshPricing is always false here.
        if (!repository.havePurchasePriceGrant(isFreshPricing)) {
            hideViews(binding.tvV1, binding.sbV1)
        }

        if (!repository.haveWholesalePriceGrant(isFreshPricing)) {
            hideViews(binding.tvV6, binding.sbV6)
        }
        if (!repository.haveDeliveryPriceGrant(isFreshPricing)) {
            hideViews(binding.tvV7, binding.sbV7)
        }

        // A single sale grant controls all four rows, 2 to 5.
        if (!repository.haveSalePriceGrant(isFreshPricing)) {
            hideViews(
                binding.tvV2, binding.sbV2,
                binding.tvV3, binding.sbV3,
                binding.tvV4, binding.sbV4,
                binding.tvV5, binding.sbV5
            )
        }
    }

    private fun setupSwitchListeners() {
        with(binding) {
            // Each switch is set before its listener is attached, so the initial value is not
            // written back. After that, each toggle updates the shared flag immediately, with no
            // separate save step.
            sbV1.isChecked = GoodsPricingRepository.purchaseOptions
            sbV1.setOnCheckedChangeListener { _, isChecked -> GoodsPricingRepository.purchaseOptions = isChecked }

            sbV2.isChecked = GoodsPricingRepository.retailOptions
            sbV2.setOnCheckedChangeListener { _, isChecked -> GoodsPricingRepository.retailOptions = isChecked }

            sbV6.isChecked = GoodsPricingRepository.salesOptions
            sbV6.setOnCheckedChangeListener { _, isChecked -> GoodsPricingRepository.salesOptions = isChecked }
            sbV7.isChecked = GoodsPricingRepository.deliveryOptions
            sbV7.setOnCheckedChangeListener { _, isChecked -> GoodsPricingRepository.deliveryOptions = isChecked }

            sbV3.isChecked = GoodsPricingRepository.vipOptions
            sbV3.setOnCheckedChangeListener { _, isChecked -> GoodsPricingRepository.vipOptions = isChecked }

            sbV4.isChecked = GoodsPricingRepository.vip2Options
            sbV4.setOnCheckedChangeListener { _, isChecked -> GoodsPricingRepository.vip2Options = isChecked }

            sbV5.isChecked = GoodsPricingRepository.vip3Options
            sbV5.setOnCheckedChangeListener { _, isChecked -> GoodsPricingRepository.vip3Options = isChecked }
        }
    }

    private fun hideViews(vararg views: View) {
        // GONE also removes the row from the layout, so the remaining rows close the gap.
        views.forEach { it.visibility = View.GONE }
    }
}
