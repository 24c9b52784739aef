/*
 * Shows a Compose screen for one fee, started either blank or with a FreshCostBean read from the
 * launching intent, and reacts to states collected from FreshPurchaseCostViewModel. When the view
 * model reports changed data, a prompt asks whether to save: "yes" calls editCost and "no" closes
 * the page. A successful save sets RESULT_OK before finishing, which is what the caller's result
 * callback checks. FinishPage closes the page without a result. Callers should launch it through
 * startForResult so the bean arrives under the expected key.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.request.FreshCostBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.Callback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 功能：新增费用页面
 */
@AndroidEntryPoint
class FreshPurchaseCostEditActivity : Hilt_FreshPurchaseCostEditActivity() {
    private val viewModel by viewModels<FreshPurchaseCostViewModel>()

    /**
     * Read once from the intent; null when the caller passed no bean, and that null also picks the
     * flag sent to editCost.
     */
    private val cost by lazy {
        intent.getParcelableExtra<FreshCostBean>(KEY_COST_BEAN)
    }

    companion object {
        private const val KEY_COST_BEAN = "KEY_COST_BEAN"
        fun startForResult(aty: BaseActivity, costBean: FreshCostBean? = null, call: Callback<ActivityResult>) {
            val intent = Intent(aty, FreshPurchaseCostEditActivity::class.java)
            intent.putExtra(KEY_COST_BEAN, costBean)
            aty.startActivityForResult(intent, call)
        }
    }


    override fun initData() {
        subscribeShowLoading(viewModel.showDialog)
        setContent {
            CostDetailScreen(cost)
        }
        lifecycleScope.launch {
            // Collection lasts for the activity's lifecycleScope, so states keep being handled
            // until the activity is destroyed.
            viewModel.costUiState.collect {
                when (it) {
                    is EditCostUiState.DataChanged -> {
                        showSaveDialog(it.code, it.name, it.memo)
                    }

                    is EditCostUiState.AddOrEditSuccess -> {
                        // The result must be set before finish so the list page's callback sees
                        // RESULT_OK and reloads.
                        setResult(RESULT_OK)
                        finish()
                    }

                    is EditCostUiState.FinishPage -> {
                        finish()
                    }

                    is EditCostUiState.Default -> {}
                }
            }
        }
    }

    private fun showSaveDialog(id: String, name: String, memo: String? = null) {
        PromptDialog(this)
            .setPromptText("数据发生修改，是否需要保存？")
            .setBtn("否", "是")
            .setCancelableOnTouchOutside(false)
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                    // Closes the page without calling editCost.
                    finish()
                }

                override fun btnOk() {
                    // The last argument is "1" when the page was opened without a bean and "0"
                    // when one was passed in.
                    viewModel.editCost(id, name, memo, if (cost == null) "1" else "0")
                }

            }).show()
    }
}
