package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.NormalPromptDialog

@Composable
private fun CrossDockPickingContent(
    viewModel: CrossDockPickingViewModel,
    onBack: () -> Unit,
    onScanVisibility: (Boolean) -> Unit,
    onSearch: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Remembered here rather than in the list screen, so the list scroll position survives opening
    // and closing a detail.
    val listState = rememberLazyListState()
    // The scan entry is shown only on the unfinished tab with no detail open.
    LaunchedEffect(state.detail, state.list.tab) {
        onScanVisibility(
            state.detail == null &&
                state.list.tab == CrossDockTaskTab.Unfinished,
        )
    }
    // While a submit is running, back is intercepted even with no detail open, so the host is not
    // closed mid-submit.
    BackHandler(enabled = state.detail != null || state.submitting) {
        viewModel.onDetailEvent(CrossDockPickingDetailEvent.Back)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        state.detail?.let { detail ->
            CrossDockPickingDetailScreen(
                state = detail,
                onEvent = viewModel::onDetailEvent,
                scanEventProducer = f5.j_2.i(),
            )
        } ?: CrossDockPickingListScreen(
            state = state.list,
            onEvent = { event ->
                when (event) {
                    // Back and Search are handled by the host and never reach the view model.
                    CrossDockPickingListEvent.Back -> onBack()
                    CrossDockPickingListEvent.Search -> onSearch()
                    else -> viewModel.onListEvent(event)
                }
            },
            beginDate = state.beginDate,
            endDate = state.endDate,
            listState = listState,
        )
    }
    val notice = state.notice
    // Resolved during composition because stringResource cannot be called inside the effect.
    // Keying the effect on notice delivers each notice once.
    val noticeText = notice?.let { stringResource(it.resource) }
    LaunchedEffect(notice) {
        if (notice != null && noticeText != null) {
            deliverCrossDockNotice(
                notice,
                { showShortToast(noticeText) },
                viewModel::consumeNotice,
            )
        }
    }
    state.error?.let { error ->
        val message =
            if (error.resource ==
                R.string.cross_dock_submit_failed &&
                !error.detail.isNullOrBlank()
            ) {
                // A submit failure with a detail shows only that detail. Every other error shows
                // the resource text, then any non-blank detail on a new line.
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
            confirmLabel = stringResource(
                if (state.detail == null) {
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
            onDismissRequest = viewModel::dismissError,
        )
    }
    // "No" discards and "Yes" saves. Tapping outside only closes the dialog.
    if (state.dialog == CrossDockDialog.SaveChanges) {
        NormalPromptDialog(
            content = stringResource(R.string.cross_dock_save_changes_prompt),
            dismissLabel = stringResource(R.string.no),
            onDismiss = viewModel::confirmDiscardOnBack,
            confirmLabel = stringResource(R.string.yes),
            onConfirm = viewModel::confirmSaveOnBack,
            onDismissRequest = viewModel::dismissDialog,
        )
    }
    // Cancel and tapping outside both just close the dialog.
    if (state.dialog == CrossDockDialog.Shortage) {
        NormalPromptDialog(
            content = stringResource(R.string.cross_dock_shortage_confirm),
            dismissLabel = stringResource(R.string.cross_dock_cancel),
            onDismiss = viewModel::dismissDialog,
            confirmLabel = stringResource(R.string.cross_dock_confirm),
            onConfirm = viewModel::confirmShortage,
            onDismissRequest = viewModel::dismissDialog,
        )
    }
}
