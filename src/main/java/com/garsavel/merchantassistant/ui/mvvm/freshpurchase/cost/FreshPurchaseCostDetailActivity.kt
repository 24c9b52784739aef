/*
 * Shows a Compose cost-detail screen for one sheet and wave, both read from the launching intent,
 * and leaves loading and saving to a view model. On start it hands the sheet and wave numbers to
 * the view model, then asks it to load costs, and listens for UI states and save errors. A
 * successful save returns the subtotal cost to the caller under KEY_SUB_AMT and closes the screen.
 * Callers start it through the companion helper, which writes the extras this activity reads back.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FreshPurchaseCostDetailActivity : Hilt_FreshPurchaseCostDetailActivity() {

    private val viewModel: FreshPurchaseCostDetailViewModel by viewModels()

    /**
     * Lazy, so the intent is read only on first use; a missing sheet number becomes an empty
     * string, while waveNo stays nullable.
     */
    private val sheetNo by lazy { readSheetNo() }
    private val waveNo by lazy { readWaveNo() }
    private val editable by lazy { readEditable() }

    companion object {

        const val KEY_SUB_AMT = "KEY_SUB_AMT"
        private const val KEY_Editable = "KEY_Editable"

        /**
         * Passes a callback only when a result is wanted; without one the activity is started
         * plainly and the subtotal it sets as its result goes unreceived.
         */
        fun startActivityForResult(
            activity: BaseActivity,
            sheetNo: String,
            waveNo: String?,
            editable: Boolean,
            call: Callback<ActivityResult>? = null
        ) {
            val intent = Intent(activity, FreshPurchaseCostDetailActivity::class.java)
            intent.putExtra("SheetNo", sheetNo)
            intent.putExtra("selectWaveData", waveNo)
            intent.putExtra(KEY_Editable, editable)
            if (call != null) {
                activity.startActivityForResult(intent, call)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    private fun readEditable() = intent.getBooleanExtra(KEY_Editable, false)

    private fun readSheetNo() = intent.getStringExtra("SheetNo") ?: ""

    private fun readWaveNo() = intent.getStringExtra("selectWaveData")

    override fun initData() {
        setContent {
            FreshPurchaseCostDetailScreen(
                showAdditionalCost = editable,
                onBackPress = ::closeScreen,
            )
        }
        subscribeShowLoading(viewModel.showDialog)
        // Sets the identifiers before requesting the cost list, so the view model already holds
        // them when loading starts.
        lifecycleScope.launchWhenCreated {
            viewModel.setSheetNoAndWaveNo(sheetNo, waveNo)
            viewModel.loadCostList()
        }
        viewModel.uiState.collectIn(this) { handleUiState(it) }
        viewModel.saveErr.collectIn(this) { showSaveError(it) }

    }

    private fun handleUiState(state: UiState) {
        when (state) {
            is UiState.SaveCostSuccess -> {
                showToast(getKMString(R.string.save_success))
                val intent = Intent().apply {
                    putExtra(KEY_SUB_AMT, state.subAmtCost)
                }
                setResult(RESULT_OK, intent)
                finish()
            }

            else -> Unit
        }
    }

    private fun showSaveError(message: String) {
        // Blank messages are ignored, so an empty error emission shows no dialog.
        if (message.isBlank()) return
        PromptDialog(this, message)
            .hideCancel()
            .show()
    }

    private fun closeScreen() {
        finish()
    }


}
