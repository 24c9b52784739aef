/*
 * Lists fees in a RecyclerView whose rows come from the view model's costList flow, which is
 * collected for the activity's lifetime. The title bar's right icon opens the edit page with no
 * bean, and tapping a row opens it with that row's bean. A row's delete button asks for
 * confirmation and then hands the row position to deleteCost. When the edit page returns
 * RESULT_OK, a toast is shown and the list is loaded again; the first load is started at the end
 * of initData.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseCostListBinding
import com.garsavel.merchantassistant.net.request.FreshCostBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.library.base.base.BaseVHAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 功能：费用列表页
 */
@AndroidEntryPoint
class FreshPurchaseCostListActivity : Hilt_FreshPurchaseCostListActivity() {
    private val binding by lazy {
        ActivityFreshPurchaseCostListBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<FreshPurchaseCostViewModel>()

    override fun initData() {
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)
        binding.titleBar.ivBack.click { finish() }
        binding.titleBar.ivRight.run {
            visibility = View.VISIBLE
            click {
                toDetailPage()
            }
        }
        val adapter = FreshPurchaseCostAdapter()
        // Child clicks fire only for the view ids registered in convert through
        // addOnClickListener, so both ids handled here must stay registered there.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_delete -> {
                    showDeleteDialog(position)
                }

                R.id.cl -> {
                    // The position indexes the adapter's current data, which is the last list
                    // collected from costList.
                    toDetailPage(adapter.data[position])
                }
            }
        }
        binding.rv.adapter = adapter
        lifecycleScope.launch {
            viewModel.costList.collect {
                // Each emission replaces the whole adapter data set.
                adapter.setNewData(it)
            }
        }
        // This is the first load. Later loads happen only after a successful edit.
        viewModel.loadCostList()
    }

    private fun showDeleteDialog(position: Int) {
        PromptDialog(this).setPromptText("确认删除费用")
            .setBtn("取消", "确认").setCancelableOnTouchOutside(false)
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    // Only the row index is passed to deleteCost, not the bean.
                    viewModel.deleteCost(position)
                }
            }).show()

    }

    private fun toDetailPage(bean: FreshCostBean? = null) {
        FreshPurchaseCostEditActivity.startForResult(this, bean) {
            // Any other result, such as backing out or FinishPage, leaves the list unchanged.
            if (it.resultCode == RESULT_OK) {
                showToast(R.string.save_success.getKMString())
                viewModel.loadCostList()
            }
        }
    }

    inner class FreshPurchaseCostAdapter : BaseVHAdapter<FreshCostBean>(R.layout.item_fresh_purchase_cost) {
        override fun convert(helper: BaseViewHolder, item: FreshCostBean) {
            // Registering btn_delete and cl here makes the listener in initData receive their
            // clicks with the row position.
            helper.addOnClickListener(R.id.btn_delete, R.id.cl)
                .setText(R.id.tv_cost_code, item.Id)
                .setText(R.id.tv_cost_name, item.Name)
        }
    }
}
