/*
 * Hosts the cross-dock picking screen. initData checks the order-kind permission and the default
 * store's ids, then sets the Compose content, builds the hardware scanner view and initializes the
 * view model with a warehouse context. CrossDockPickingContent observes the view model's state and
 * shows either the detail screen or the task list, plus error, notice and confirmation dialogs.
 * Back, search and scan-button visibility are handed back to the activity. Scans go from
 * ScanGoodsView.beforeSearch into viewModel.scan, and search results come back through
 * searchLauncher as filters applied to the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderSearchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.exceptions.UserSession
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.NormalPromptDialog

@AndroidEntryPoint
class CrossDockPickingActivity : Hilt_CrossDockPickingActivity() {
    private val viewModel: CrossDockPickingViewModel by viewModels()
    /**
     * Used only to look up the chosen product's barcodes when search filters come back.
     */
    @Inject
    internal lateinit var scanSource: CrossDockPickingScanSource
    /**
     * Null until initScanner runs, and stays null if initData exits early, hence the null checks
     * in onKeyDown and updateScanButtonVisibility.
     */
    private var scanner: ScanGoodsView? = null
    /**
     * Set on every return from the search screen and cleared by the next window focus gain, which
     * also hides the keyboard.
     */
    private var hideImeOnNextWindowFocus = false

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Set before the result code is checked, so a cancelled search also hides the keyboard
            // on return.
            hideImeOnNextWindowFocus = true
            if (result.resultCode == RESULT_OK) {
                val dateRange = crossDockSearchDateRange(
                    data?.getStringExtra("startDate"),
                    data?.getStringExtra("endDate")
                )
                // A missing or invalid date pair rejects the whole result, and no other filter is
                // applied.
                if (dateRange == null) {
                    showToast(getString(R.string.cross_dock_invalid_dates))
                    return@registerForActivityResult
                }

                // Trimmed so a code of only spaces counts as blank below and skips the product
                // lookup.
                val itemCode = data?.getStringExtra("cross_dock_item_code")?.trim()
                val sheetNo = data?.getStringExtra("cross_dock_sheet_no")
                val itemName = data?.getStringExtra("cross_dock_item_name")

                // The lookup suspends, so filtering runs in lifecycleScope and is dropped if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    // A failed product lookup falls back to filtering without barcodes
                    val barcodes = itemCode
                        ?.takeIf(String::isNotBlank)
                        ?.let { code ->
                            try {
                                scanSource.productByCode(code)
                            } catch (e: Exception) {
                                null
                            }?.barcodes.orEmpty()
                        }.orEmpty()

                    // Filters are applied only after the lookup finishes; sheet number and item
                    // name pass through as returned and may be null.
                    viewModel.applySearchFilters(
                        begin = dateRange.first,
                        end = dateRange.second,
                        sheetNo = sheetNo,
                        itemCode = itemCode,
                        itemName = itemName,
                        itemBarcodes = barcodes
                    )
                }
            }
        }

    /**
     * Each failed check shows a toast, finishes and returns before any content, scanner or view
     * model setup exists.
     */
    override fun initData() {
        if (!OrderKind.WMS_CROSS_DOCK_PICKING.show()) {
            showToast(getString(R.string.cross_dock_no_permission))
            finish()
            return
        }
        val store = WMSConfig.defaultStoreBean
        val storeId = store?.storeId?.toLongOrNull()
        val deliveryBranchId = store?.deliveryBranchId?.toLongOrNull()
        // Both ids must parse as longs greater than zero; for example "0", "-3" or "abc" all fail.
        // The two codes fall back to empty strings below.
        if (storeId == null || storeId <= 0L || deliveryBranchId == null || deliveryBranchId <= 0L) {
            showToast(getString(R.string.cross_dock_invalid_warehouse))
            finish()
            return
        }

        // Content and scanner are set up before initialize, so state changes from loading reach an
        // existing UI.
        setContent { buildMainContent() }
        initScanner()
        viewModel.initialize(
            CrossDockWarehouseContext(
                storeId,
                deliveryBranchId,
                store?.storeCode.orEmpty(),
                store?.deliveryBranchCode.orEmpty()
            )
        )
    }

    @Composable
    private fun buildMainContent() {
        MaterialTheme(
            colorScheme = lightColorScheme(primary = colorResource(id = R.color.mainColor))
        ) {
            CrossDockPickingContent(
                viewModel,
                ::exitScreen,
                ::updateScanButtonVisibility,
                ::openSearch,
            )
        }
    }

    /**
     * Passed to the list screen as its Back handler, so back from the list closes the activity.
     */
    private fun exitScreen() {
        finish()
    }

    private fun initScanner() {
        // Scanned barcodes reach the view model only through beforeSearch; onResult is
        // deliberately empty.
        scanner = object : ScanGoodsView(this@CrossDockPickingActivity) {
            override fun onResult(detail: DetailBean) {
                // Nothing to do here; scans are handled in beforeSearch.
            }

            override fun beforeSearch(barcode: String) {
                viewModel.scan(barcode)
            }
        }.apply {
            setSearchLocal(false)
            // Scanning is accepted only while nothing is loading, no detail is open and the
            // Unfinished tab is shown.
            setCheckScanAble { isPickingEditable() }
            // Initial visibility follows the same rule that CrossDockPickingContent later applies
            // through updateScanButtonVisibility.
            scanBtnVisibility(
                if (viewModel.state.value.detail != null ||
                    viewModel.state.value.list.tab != CrossDockTaskTab.Unfinished
                ) View.GONE else View.VISIBLE
            )
        }
    }

    private fun isPickingEditable(): Boolean {
        val state = viewModel.state.value
        return !state.loading && state.detail == null && state.list.tab == CrossDockTaskTab.Unfinished
    }

    /**
     * Does nothing while scanner is null.
     */
    internal fun updateScanButtonVisibility(show: Boolean) {
        scanner?.scanBtnVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Prefills the search screen with the current sheet number, item code and item name, so the
     * user edits the active filters instead of starting empty.
     */
    private fun openSearch() {
        val intent = Intent(this, OrderSearchActivity::class.java).apply {
            putExtra("cross_dock_conditions", true)
            val state = viewModel.state.value
            putExtra("cross_dock_sheet_no", state.sheetNo)
            putExtra("cross_dock_item_code", state.itemCode)
            putExtra("cross_dock_item_name", state.itemName)
            // Sets up the product search entry, naming SearchItemAty as the screen to open, with
            // its label and title strings.
            putExtra(
                "DataMap2",
                hashMapOf(
                    "key2" to getString(R.string.cross_dock_search_product),
                    "className2" to SearchItemAty::class.java.name,
                    "TITLE" to getString(R.string.cross_dock_select_product)
                )
            )
            putExtra(
                "DataMap4",
                hashMapOf("key4" to getString(R.string.cross_dock_search_sheet_no))
            )
        }
        // The result comes back in searchLauncher.
        searchLauncher.launch(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key events reach the scanner only while no detail is open; super is called in every
        // case, so default key handling still runs.
        if (scanner != null && viewModel.state.value.detail == null) {
            scanner?.onKeyDown(event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Acts only on the first focus gain after a search returns, then resets the flag.
        if (hasFocus && hideImeOnNextWindowFocus) {
            hideImeOnNextWindowFocus = false
            currentFocus?.clearFocus()
            KeyboardUtil.hideSoftInput(window.decorView)
        }
    }
}

/**
 * Switches between the detail and list screens from the view model's state and draws every dialog;
 * list Back and Search events go to the activity callbacks, and every other list event goes to the
 * view model.
 */
@Composable
private fun CrossDockPickingContent(
    viewModel: CrossDockPickingViewModel,
    onBack: () -> Unit,
    onScanVisibility: (Boolean) -> Unit,
    onSearch: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Kept at this level so the list's scroll position survives while the list screen leaves
    // composition for a detail.
    val listState = rememberLazyListState()
    // Reruns whenever the open detail or the selected tab changes; the scan button shows only on
    // the Unfinished list.
    LaunchedEffect(state.detail, state.list.tab) {
        onScanVisibility(
            state.detail == null &&
                state.list.tab == CrossDockTaskTab.Unfinished,
        )
    }
    // With no detail open and nothing submitting, back falls through to the activity's default
    // handling.
    BackHandler(enabled = state.detail != null || state.submitting) {
        viewModel.onDetailEvent(CrossDockPickingDetailEvent.Back)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        state.detail?.let { detail ->
            CrossDockPickingDetailScreen(
                state = detail,
                onEvent = viewModel::onDetailEvent,
                highlightSelf = UserSession.getOperName(),
            )
        } ?: CrossDockPickingListScreen(
            state = state.list,
            onEvent = { event ->
                when (event) {
                    CrossDockPickingListEvent.Back -> onBack()
                    CrossDockPickingListEvent.Search -> onSearch()
                    else -> viewModel.onListEvent(event)
                }
            },
            startDate = state.beginDate,
            endDate = state.endDate,
            listState = listState,
        )
    }
    val notice = state.notice
    // Resolved during composition because stringResource cannot be called inside the
    // LaunchedEffect block.
    val noticeText = notice?.let { stringResource(it.resource) }
    // Keyed on notice, so each new notice is delivered once, with the toast and the consume
    // callback passed in.
    LaunchedEffect(notice) {
        if (notice != null && noticeText != null) {
            deliverCrossDockNotice(
                notice,
                { showShortToast(noticeText) },
                viewModel::consumeNotice,
            )
        }
    }
    // For a submit failure with a non-blank detail, only the detail is shown. Otherwise the
    // resource text comes first, followed by the detail on a new line if it has text; a detail of
    // "timeout" gives "<resource text>\ntimeout".
    state.error?.let { error ->
        val message =
            if (error.resource ==
                R.string.cross_dock_submit_failed &&
                !error.detail.isNullOrBlank()
            ) {
                error.detail
            } else {
                listOfNotNull(
                    stringResource(error.resource),
                    error.detail?.takeIf(String::isNotBlank),
                ).joinToString(
                    separator = "\n",
                )
            }
        NormalPromptDialog(
            message,
            false,
            confirmText = stringResource(
                if (state.detail == null) {
                    // With no detail open the error came from the list, so the button reads retry.
                    R.string.cross_dock_retry
                } else {
                    R.string.cross_dock_confirm
                },
            ),
            // Without an open detail the confirm button retries loading the list.
            onConfirm = {
                viewModel.dismissError()
                if (state.detail == null) {
                    viewModel.refresh()
                }
            },
            onDismiss = viewModel::dismissError,
        )
    }
    // No discards the changes, Yes saves them, and dismissing only closes the dialog.
    if (state.dialog == CrossDockDialog.SaveChanges) {
        NormalPromptDialog(
            content = stringResource(R.string.cross_dock_save_changes_prompt),
            cancelText = stringResource(R.string.no),
            onCancel = viewModel::confirmDiscardOnBack,
            confirmText = stringResource(R.string.yes),
            onConfirm = viewModel::confirmSaveOnBack,
            onDismiss = viewModel::dismissDialog,
        )
    }
    // Only confirm proceeds with the shortage; cancel and dismiss both just close the dialog.
    if (state.dialog == CrossDockDialog.Shortage) {
        NormalPromptDialog(
            content = stringResource(R.string.cross_dock_shortage_confirm),
            cancelText = stringResource(R.string.cross_dock_cancel),
            onCancel = viewModel::dismissDialog,
            confirmText = stringResource(R.string.cross_dock_confirm),
            onConfirm = viewModel::confirmShortage,
            onDismiss = viewModel::dismissDialog,
        )
    }
}
