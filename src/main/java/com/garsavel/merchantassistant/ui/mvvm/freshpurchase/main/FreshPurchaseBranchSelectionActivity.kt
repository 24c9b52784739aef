/*
 * Lets the user choose which branches receive a fresh-purchase item and hands the choice back to
 * the caller. A caller builds the launch Intent with createIntent, passing sheet, item, supplier
 * and wave data, fallback spec and units, and an optional earlier selection. initData reads those
 * extras, starts observing the view model and asks it to load. Each Loaded state fills in the
 * response, builds the rows and applies any earlier selection. It also snapshots the rows so that
 * leaving can detect edits. Saving packs the selected branches and summary quantities into a
 * result Intent, which the caller decodes with parseResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 生鲜采购单选择分店页面。
 */
@AndroidEntryPoint
internal class FreshPurchaseBranchSelectionActivity : Hilt_FreshPurchaseBranchSelectionActivity() {
    private var sheetNo: String? = null
    private var itemId: String? = null
    private var itemName: String = ""
    private var supId: String = ""
    private var supName: String = ""
    private var waveNo: String? = null
    /**
     * The four fallback values are never shown directly; they only feed resolveResponseMetadata
     * when a Loaded state arrives.
     */
    private var fallbackPsSpec: String? = null
    private var fallbackPsUnitNo: String? = null
    private var fallbackUnitNo: String? = null
    private var fallbackStockUnitNo: String? = null
    /**
     * null means the caller passed no earlier selection, while an empty list means it passed one
     * with no branches, and only a non-null list is applied over the loaded rows.
     */
    private var localSelectedBranchNos: List<String>? = null
    private var localSelectedCustFlags: List<String>? = null

    /** 已用回退规格与单位补全的后端响应，供页面展示。 */
    private var response by mutableStateOf(FreshPurchaseBranchSelectionResponse())

    /** 当前各分店行的勾选状态。 */
    private var rows by mutableStateOf<List<FreshPurchaseBranchSelectionRow>>(emptyList())
    /**
     * A plain field rather than Compose state because the screen never renders it; it is the
     * loaded baseline that requestReturn compares rows against.
     */
    private var initialRows: List<FreshPurchaseBranchSelectionRow> = emptyList()
    /**
     * Stays false until the first Loaded state and returns to false on every Loading; it hides the
     * operation row and makes saveSelection a no-op.
     */
    private var dataLoaded by mutableStateOf(false)

    private val viewModel: FreshPurchaseBranchSelectionViewModel by viewModels()

    /**
     * Arguments are read before setContent because supName and itemName are plain fields, so the
     * first composition must already see them; load also needs sheetNo, itemId, supId and waveNo.
     */
    override fun initData() {
        readArguments()
        observeState()
        setupBackHandler()
        subscribeShowLoading(viewModel.showDialog)
        setContent { composeScreen() }
        // Missing sheet, item and wave ids reach the view model as empty strings; supId is already
        // non-null.
        viewModel.load(sheetNo.orEmpty(), itemId.orEmpty(), supId, waveNo.orEmpty())
    }

    @Composable
    private fun composeScreen() {
        // Every row callback replaces rows with a new list from the logic object, and that
        // assignment to Compose state triggers recomposition; onCancel closes at once, whereas
        // onBack may first ask for confirmation.
        FreshPurchaseBranchSelectionScreen(
            supplierName = supName,
            itemName = itemName,
            response = response,
            rows = rows,
            hasOperationRow = dataLoaded,
            onBack = { requestReturn() },
            onCancel = { finish() },
            onSave = { saveSelection() },
            onSelectAll = { checked ->
                rows = FreshPurchaseBranchSelectionLogic.selectAllEditable(rows, checked)
            },
            onToggle = { index ->
                rows = FreshPurchaseBranchSelectionLogic.toggle(rows, index)
            },
            onDragRange = { start, end, checked ->
                rows = FreshPurchaseBranchSelectionLogic.applyRange(rows, start, end, checked)
            },
        )
    }

    /**
     * Shared by the toolbar back action and the system back callback, so both paths apply the same
     * unsaved-changes check.
     */
    private fun requestReturn() {
        // Before any load both lists are empty, so the check compares two empty lists.
        if (!FreshPurchaseBranchSelectionLogic.hasSelectionChanged(initialRows, rows)) {
            finish()
            return
        }

        PromptDialog(
            this,
            getString(R.string.fresh_purchase_branch_selection_discard_confirm),
        )
            .setCancelableOnTouchOutside(false)
            .setBtn(getString(R.string.no), getString(R.string.yes))
            .setCallBack(object : PromptDialog.OkCallBack() {
                // Only the OK callback finishes; neither branch sets a result, so the caller gets
                // no saved selection.
                override fun btnOk() {
                    finish()
                }
            })
            .show()
    }

    private fun observeState() {
        // Observation is tied to this activity's lifecycle, so states arrive only while it is
        // started.
        viewModel.state.observe(this) { state ->
            when (state) {
                FreshPurchaseBranchSelectionState.Loading -> {
                    dataLoaded = false
                }
                is FreshPurchaseBranchSelectionState.Loaded -> {
                    // response is assigned first because the next steps read it: createRows reads
                    // its BranchList, and saveSelection later reads its PsSpec, both from the
                    // resolved copy.
                    response = FreshPurchaseBranchSelectionLogic.resolveResponseMetadata(
                        response = state.response,
                        fallbackPsSpec = fallbackPsSpec,
                        fallbackPsUnitNo = fallbackPsUnitNo,
                        fallbackUnitNo = fallbackUnitNo,
                        fallbackStockUnitNo = fallbackStockUnitNo,
                    )
                    dataLoaded = true
                    val loadedRows = FreshPurchaseBranchSelectionLogic
                        .createRows(response.BranchList.orEmpty(), supId)
                    // With an earlier selection present, even an empty one, it overrides the
                    // server's picks; missing customer flags are treated as an empty list.
                    val proposedRows = localSelectedBranchNos?.let { branchNos ->
                        FreshPurchaseBranchSelectionLogic.applyLocalSelection(
                            loadedRows,
                            branchNos,
                            localSelectedCustFlags.orEmpty(),
                        )
                    } ?: loadedRows

                    // Both get the same list, so re-applying the caller's earlier selection does
                    // not count as an edit; a later Loaded state resets both and drops any unsaved
                    // toggles.
                    initialRows = proposedRows
                    rows = proposedRows
                }
                is FreshPurchaseBranchSelectionState.Logout -> {
                    // dataLoaded is left unchanged here, so any rows already shown stay.
                    ApiResultUtils.startLoginPage(state.message)
                }
            }
        }
    }

    private fun readArguments() {
        // Each extra missing from the Intent reads as null; item name, supplier id and supplier
        // name are then coerced to empty strings.
        sheetNo = intent.getStringExtra(EXTRA_SHEET_NO)
        itemId = intent.getStringExtra(EXTRA_ITEM_ID)
        itemName = intent.getStringExtra(EXTRA_ITEM_NAME).orEmpty()
        supId = intent.getStringExtra(EXTRA_SUP_ID).orEmpty()
        supName = intent.getStringExtra(EXTRA_SUP_NAME).orEmpty()
        waveNo = intent.getStringExtra(EXTRA_WAVE_NO)
        fallbackPsSpec = intent.getStringExtra(EXTRA_PS_SPEC)
        fallbackPsUnitNo = intent.getStringExtra(EXTRA_PS_UNIT_NO)
        fallbackUnitNo = intent.getStringExtra(EXTRA_UNIT_NO)
        fallbackStockUnitNo = intent.getStringExtra(EXTRA_STOCK_UNIT_NO)
        // 回填列表可合法为空，因此通过显式存在标志与从未回填的 null 值区分。
        localSelectedBranchNos = if (intent.hasExtra(EXTRA_SELECTED_BRANCH_NOS)) {
            // A key that is present but holds null still becomes an empty list, so it counts as a
            // selection.
            intent.getStringArrayListExtra(EXTRA_SELECTED_BRANCH_NOS).orEmpty()
        } else {
            null
        }
        localSelectedCustFlags = if (intent.hasExtra(EXTRA_SELECTED_CUST_FLAGS)) {
            intent.getStringArrayListExtra(EXTRA_SELECTED_CUST_FLAGS).orEmpty()
        } else {
            null
        }
    }

    private fun setupBackHandler() {
        // The callback is always enabled, so every system back press goes through requestReturn
        // instead of closing directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requestReturn()
                }
            },
        )
    }

    private fun saveSelection() {
        // Without this guard a save before loading would return an empty selection and zero
        // summary.
        if (!dataLoaded) return
        val selectedBranchNos = FreshPurchaseBranchSelectionLogic.selectedBranchNoList(rows)
        val selectedCustFlags = FreshPurchaseBranchSelectionLogic.selectedCustFlagList(rows)
        val selectedBranchNames = FreshPurchaseBranchSelectionLogic.selectedBranchNameList(rows)
        // deliveryQty is returned as the order piece count and stockQty as the order quantity.
        val summary = FreshPurchaseBranchSelectionLogic.calculateSummary(rows, response.PsSpec)
        val result = Intent()

        result.putExtra(EXTRA_RESULT_ITEM_ID, itemId)
        // Lists are copied into ArrayList because the Intent API only accepts that type.
        result.putStringArrayListExtra(EXTRA_RESULT_BRANCH_NOS, ArrayList(selectedBranchNos))
        result.putStringArrayListExtra(EXTRA_RESULT_CUST_FLAGS, ArrayList(selectedCustFlags))
        result.putStringArrayListExtra(EXTRA_RESULT_BRANCH_NAMES, ArrayList(selectedBranchNames))
        result.putExtra(EXTRA_RESULT_ORDER_PCS, summary.deliveryQty)
        result.putExtra(EXTRA_RESULT_ORDER_QTY, summary.stockQty)
        // The memo is null when nothing is selected; for two branches A and B it is the formatted
        // string with count 2 and "A", separator, "B". The count comes from the branch-number list
        // and the names from the name list.
        result.putExtra(
            EXTRA_RESULT_SHARE_BRANCH_MEMO,
            selectedBranchNames.takeIf { it.isNotEmpty() }?.let {
                getString(
                    R.string.fresh_purchase_branch_selection_memo,
                    selectedBranchNos.size,
                    it.joinToString(
                        getString(R.string.fresh_purchase_branch_selection_name_separator),
                    ),
                )
            },
        )
        // Only this path sets RESULT_OK; back and cancel finish without a result, so the caller
        // sees Activity.RESULT_CANCELED.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        /**
         * All keys are private, so callers must use createIntent and parseResult rather than
         * reading extras themselves.
         */
        private const val EXTRA_SHEET_NO = "fresh_branch_sheet_no"
        private const val EXTRA_ITEM_ID = "fresh_branch_item_id"
        private const val EXTRA_ITEM_NAME = "fresh_branch_item_name"
        private const val EXTRA_SUP_ID = "fresh_branch_sup_id"
        private const val EXTRA_SUP_NAME = "fresh_branch_sup_name"
        private const val EXTRA_WAVE_NO = "fresh_branch_wave_no"
        private const val EXTRA_PS_SPEC = "fresh_branch_ps_spec"
        private const val EXTRA_PS_UNIT_NO = "fresh_branch_ps_unit_no"
        private const val EXTRA_UNIT_NO = "fresh_branch_unit_no"
        private const val EXTRA_STOCK_UNIT_NO = "fresh_branch_stock_unit_no"
        private const val EXTRA_SELECTED_BRANCH_NOS = "fresh_branch_selected_branch_nos"
        private const val EXTRA_SELECTED_CUST_FLAGS = "fresh_branch_selected_cust_flags"

        /** 构建携带单据、商品及已选分店信息的启动 Intent。 */
        fun createIntent(
            context: Context,
            sheetNo: String?,
            itemId: String?,
            itemName: String?,
            supId: String?,
            supName: String?,
            waveNo: String?,
            psSpec: String?,
            psUnitNo: String?,
            unitNo: String?,
            stockUnitNo: String?,
            selectedBranchNos: List<String>?,
            selectedCustFlags: List<String>?,
        ): Intent {
            // Scalar arguments are written even when null, but the selection lists are written
            // only when non-null, so hasExtra in readArguments can tell an absent selection from
            // an empty one.
            return Intent(context, FreshPurchaseBranchSelectionActivity::class.java).apply {
                putExtra(EXTRA_SHEET_NO, sheetNo)
                putExtra(EXTRA_ITEM_ID, itemId)
                putExtra(EXTRA_ITEM_NAME, itemName)
                putExtra(EXTRA_SUP_ID, supId)
                putExtra(EXTRA_SUP_NAME, supName)
                putExtra(EXTRA_WAVE_NO, waveNo)
                putExtra(EXTRA_PS_SPEC, psSpec)
                putExtra(EXTRA_PS_UNIT_NO, psUnitNo)
                putExtra(EXTRA_UNIT_NO, unitNo)
                putExtra(EXTRA_STOCK_UNIT_NO, stockUnitNo)
                selectedBranchNos?.let {
                    putStringArrayListExtra(EXTRA_SELECTED_BRANCH_NOS, ArrayList(it))
                }
                selectedCustFlags?.let {
                    putStringArrayListExtra(EXTRA_SELECTED_CUST_FLAGS, ArrayList(it))
                }
            }
        }

        private const val EXTRA_RESULT_ITEM_ID = "fresh_branch_result_item_id"
        private const val EXTRA_RESULT_BRANCH_NOS = "fresh_branch_result_branch_nos"
        private const val EXTRA_RESULT_CUST_FLAGS = "fresh_branch_result_cust_flags"
        private const val EXTRA_RESULT_BRANCH_NAMES = "fresh_branch_result_branch_names"
        private const val EXTRA_RESULT_ORDER_PCS = "fresh_branch_result_order_pcs"
        private const val EXTRA_RESULT_ORDER_QTY = "fresh_branch_result_order_qty"
        private const val EXTRA_RESULT_SHARE_BRANCH_MEMO = "fresh_branch_result_share_branch_memo"

        /**
         * Returns null for a null Intent or a blank item id; a save made without an item id
         * therefore decodes as null. Missing lists and order quantity become empty, while orderPcs
         * and the memo may stay null.
         */
        fun parseResult(data: Intent?): FreshPurchaseBranchSelectionResult? {
            data ?: return null
            val resultItemId = data.getStringExtra(EXTRA_RESULT_ITEM_ID).orEmpty()
            if (resultItemId.isBlank()) return null
            return FreshPurchaseBranchSelectionResult(
                itemId = resultItemId,
                branchNos = data.getStringArrayListExtra(EXTRA_RESULT_BRANCH_NOS).orEmpty(),
                custFlags = data.getStringArrayListExtra(EXTRA_RESULT_CUST_FLAGS).orEmpty(),
                branchNames = data.getStringArrayListExtra(EXTRA_RESULT_BRANCH_NAMES).orEmpty(),
                orderPcs = data.getStringExtra(EXTRA_RESULT_ORDER_PCS),
                orderQty = data.getStringExtra(EXTRA_RESULT_ORDER_QTY).orEmpty(),
                shareBranchMemo = data.getStringExtra(EXTRA_RESULT_SHARE_BRANCH_MEMO),
            )
        }
    }
}
