/*
 * Lets the user pick one item class and hands its number back to the caller. Tapping the class row
 * opens the class tree through startForSingle, whose callback stores the chosen number and shows
 * its name. Tapping search finishes with RESULT_OK and that number under RESULT_ITEM_CLS_NO, while
 * the title bar's back icon only calls finish.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseItemSortFilterBinding
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity
import com.garsavel.merchantassistant.util.ktExpand.click

class FreshPurchaseItemSortFilterActivity : BaseActivity() {
    companion object {
        const val RESULT_ITEM_CLS_NO = "result_item_cls_no"

        fun createIntent(context: Context): Intent {
            return Intent(context, FreshPurchaseItemSortFilterActivity::class.java)
        }
    }

    private lateinit var binding: ActivityFreshPurchaseItemSortFilterBinding

    /**
     * Stays empty until a class is picked, and a null ItemClsNo also sets it to empty, so search
     * can return an empty string.
     */
    private var selectedItemClsNo: String = ""

    override fun initData() {
        // Inflate before initTitle and initListener, which both reach views through binding.
        binding = ActivityFreshPurchaseItemSortFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle()
        initListener()
    }

    private fun initListener() {
        binding.clItemClass.click {
            ItemClassTreeActivity.startForSingle(this, true) { bean ->
                selectedItemClsNo = bean.ItemClsNo ?: ""
                binding.tvItemClassValue.text = bean.ItemClsName ?: ""
            }
        }

        binding.tvSearch.click {
            setResult(RESULT_OK, Intent().putExtra(RESULT_ITEM_CLS_NO, selectedItemClsNo))
            finish()
        }
    }

    private fun initTitle() {
        binding.titleBar.tvTitle.setText(R.string.fresh_item_sort_filter)
        binding.titleBar.tvRightTx.visibility = View.GONE
        binding.titleBar.ivBack.click {
            finish()
        }
    }
}
