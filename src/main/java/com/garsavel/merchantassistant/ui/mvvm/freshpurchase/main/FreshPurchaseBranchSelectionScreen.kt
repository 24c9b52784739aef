/*
 * Draws the branch selection page: a supplier and item header, a select-all header, a lazy list of
 * branch rows, a summary bar and cancel and confirm buttons. The caller owns the selection state;
 * the screen only reads rows and reports taps through onToggle, onSelectAll and onDragRange, then
 * redraws from the new rows it is given. A long press on a row followed by a drag reports an
 * anchor index, the current index and the target selected state on every move. The file also holds
 * a drag handler built on LazyListState helpers that starts without a long press and auto-scrolls
 * the list while the pointer stays near its top or bottom edge.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SecondButton

// Index of the visible item under y; above or below all visible items it falls back to the first or last one.
private fun LazyListState.itemIndexAtOrEdge(y: Float): Int? {
    // Item offset and size are pixel positions relative to the viewport, and y is truncated before
    // the test; an item at offset 140 with size 70 matches y from 140.0 up to 209.9.
    val item = layoutInfo.visibleItemsInfo.firstOrNull { item ->
        y.toInt() in item.offset until item.offset + item.size
    }
    if (item != null) return item.index
    // With no visible items there is nothing to fall back to, so the result is null.
    val firstVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull() ?: return null
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return null
    // A y inside the visible span that hits no item, such as a gap between items, gives null
    // rather than a neighbour.
    return when {
        y < firstVisibleItem.offset -> firstVisibleItem.index
        y >= lastVisibleItem.offset + lastVisibleItem.size -> lastVisibleItem.index
        else -> null
    }
}

/**
 * Passes the pointer position and the current viewport bounds to
 * FreshPurchaseBranchAutoScrollLogic; callers hand the result straight to scrollBy and treat zero
 * as no scrolling.
 */
private fun LazyListState.scrollDelta(
    pointerY: Float,
    edgeThreshold: Float,
    maxScrollDelta: Float
): Float {
    // Reading layoutInfo once makes both viewport offsets come from the same layout pass.
    val layoutInfo = layoutInfo
    return FreshPurchaseBranchAutoScrollLogic.autoScrollDelta(
        pointerY = pointerY,
        viewportStart = layoutInfo.viewportStartOffset,
        viewportEnd = layoutInfo.viewportEndOffset,
        edgeThreshold = edgeThreshold,
        maxDelta = maxScrollDelta
    )
}

/**
 * Maps y to a row, with the edge fallback, and reports the range from the anchor to that row; an
 * anchor of -1 means no drag is active, so nothing is reported.
 */
private fun LazyListState.updateDragRange(
    dragStartIndex: MutableIntState,
    onDragRange: (Int, Int, Boolean) -> Unit,
    dragSelected: MutableState<Boolean>,
    y: Float
) {
    val index = itemIndexAtOrEdge(y) ?: return
    if (dragStartIndex.intValue >= 0) {
        onDragRange(dragStartIndex.intValue, index, dragSelected.value)
    }
}

/**
 * Pointer handler for a drag that starts at once, without a long press, and extends the selection
 * while auto-scrolling near the list edges. dragStartIndex is -1 while idle and holds the start
 * row during a drag; dragSelected is the state applied to the whole range. rows and onDragRange
 * arrive as State so this long-running gesture loop always reads their latest values.
 */
private class FreshPurchaseBranchDragPointerInput(
    private val state: LazyListState,
    private val rows: androidx.compose.runtime.State<List<FreshPurchaseBranchSelectionRow>>,
    private val dragStartIndex: MutableIntState,
    private val dragSelected: MutableState<Boolean>,
    private val onDragRange: androidx.compose.runtime.State<(Int, Int, Boolean) -> Unit>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        // Jobs launched inside this scope are children of the gesture coroutine, so they are
        // cancelled when pointer input stops.
        coroutineScope {
            // Each drag event updates this value, and the scroll loop reads it on every step, so
            // the loop follows the pointer without being restarted.
            var latestPointerY = 0f
            var autoScrollJob: Job? = null
            // Both limits are converted from dp to pixels; at a density of 2.0 they are 128 px and
            // 48 px.
            val edgeThreshold = 64.dp.toPx()
            val maxScrollDelta = 24.dp.toPx()

            fun stopAutoScroll() {
                autoScrollJob?.cancel()
                autoScrollJob = null
            }

            fun updateAutoScroll() {
                // With no anchor, the drag began on a locked row or off the rows, so any running
                // scroll is stopped.
                if (dragStartIndex.intValue < 0) {
                    stopAutoScroll()
                    return
                }

                // Despite its name, this holds the scroll delta; it is only tested against zero to
                // decide whether scrolling is needed.
                val isDraggingDown = state.scrollDelta(
                    pointerY = latestPointerY,
                    edgeThreshold = edgeThreshold,
                    maxScrollDelta = maxScrollDelta
                )
                if (isDraggingDown == 0f) {
                    stopAutoScroll()
                    return
                }

                // Only one scroll loop runs at a time; a running loop already reads the newest
                // pointer position.
                if (autoScrollJob?.isActive == true) return
                autoScrollJob = launch {
                    while (isActive) {
                        // The delta is recomputed on every step because the pointer may have moved
                        // toward or away from the edge.
                        val scrollDelta = state.scrollDelta(
                            pointerY = latestPointerY,
                            edgeThreshold = edgeThreshold,
                            maxScrollDelta = maxScrollDelta
                        )
                        if (scrollDelta == 0f) break
                        // Scrolling moves rows under a pointer that may not have moved, so the
                        // range is reported again with the same y.
                        val consumed = state.scrollBy(scrollDelta)
                        state.updateDragRange(
                            dragStartIndex = dragStartIndex,
                            onDragRange = onDragRange.value,
                            dragSelected = dragSelected,
                            y = latestPointerY
                        )
                        // Zero consumed means the list cannot scroll further that way, so the loop
                        // ends; the job then counts as inactive, and the next drag move may launch
                        // a new one.
                        if (consumed == 0f) break
                        // A 16 ms pause between steps limits the loop to about 62 steps per
                        // second, so the speed is roughly the step delta times that rate.
                        delay(16)
                    }
                }
            }

            // Unlike the long-press handler below, the start row is not reported here; the first
            // range is sent on the first move. Starting on a locked row or off the rows leaves the
            // anchor at -1, so later moves send nothing.
            detectDragGestures(
                onDragStart = { offset ->
                    latestPointerY = offset.y
                    val index = state.itemIndexAtOrEdge(offset.y)
                        ?: return@detectDragGestures
                    val row = rows.value.getOrNull(index)
                        ?: return@detectDragGestures
                    if (row.locked) return@detectDragGestures
                    dragStartIndex.intValue = index
                    dragSelected.value = !row.selected
                },
                onDragEnd = {
                    stopAutoScroll()
                    dragStartIndex.intValue = -1
                },
                onDragCancel = {
                    stopAutoScroll()
                    dragStartIndex.intValue = -1
                }
            ) { change, _ ->
                latestPointerY = change.position.y
                // The range is reported on every move, before the auto-scroll check, so rows under
                // the pointer update even when no scroll happens.
                state.updateDragRange(
                    dragStartIndex = dragStartIndex,
                    onDragRange = onDragRange.value,
                    dragSelected = dragSelected,
                    y = latestPointerY
                )
                // Scrolling starts or stops here, depending on how close the new pointer position
                // is to the viewport edges.
                updateAutoScroll()
                // Marks the event as handled, so other handlers that check consumption ignore this
                // move.
                change.consume()
            }
        }
    }
}

/**
 * Selection changes never modify rows here; they go out through onToggle, onSelectAll and
 * onDragRange, and the screen redraws from the rows passed in next time.
 */
@Composable
internal fun FreshPurchaseBranchSelectionScreen(
    supplierName: String,
    itemName: String,
    response: FreshPurchaseBranchSelectionResponse,
    rows: List<FreshPurchaseBranchSelectionRow>,
    hasOperationRow: Boolean,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    onSelectAll: (Boolean) -> Unit,
    onToggle: (Int) -> Unit,
    onDragRange: (Int, Int, Boolean) -> Unit
) {
    val listState = rememberLazyListState()
    // The summary is recomputed only when the rows list or PsSpec changes, not on every
    // recomposition.
    val summary = remember(rows, response.PsSpec) {
        FreshPurchaseBranchSelectionLogic.calculateSummary(rows, response.PsSpec)
    }
    // -1 means no long-press drag is in progress; any other value is the row the drag started on.
    var dragAnchorIndex by remember { mutableIntStateOf(-1) }
    var dragSelected by remember { mutableStateOf(false) }
    // pointerInput(Unit) below never restarts, so its lambdas read these updated holders instead
    // of the rows and callback from the first composition.
    val currentRows by rememberUpdatedState(rows)
    val currentOnDragRange by rememberUpdatedState(onDragRange)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar(
            title = stringResource(R.string.fresh_purchase_branch_selection_title),
            leftIcon = painterResource(R.drawable.title_bar_back),
            onBack = onBack,
            titleMaxLength = 9
        )
        SelectionHeader(
            supplierName = supplierName,
            itemName = itemName
        )
        Spacer(Modifier.fillMaxWidth().height(8.dp))
        // allEnabled is false when every row is locked or the list is empty, which disables the
        // header click and dims its icon.
        BranchTableHeader(
            allSelected = FreshPurchaseBranchSelectionLogic.allEditableSelected(rows),
            allEnabled = rows.any { !it.locked },
            onToggleAll = onSelectAll
        )

        // An empty list shows a centred image and message in the space the list would fill.
        if (rows.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.mipmap.shopcar_no),
                    contentDescription = null
                )
                Spacer(Modifier.height(14.dp))
                Text(
                    text = stringResource(R.string.fresh_purchase_branch_selection_empty),
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 16.sp
                )
            }
        } else {
            // Row clicks toggle a single index, while the pointer handler on this list reports
            // whole ranges.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.White)
                    .pointerInput(Unit) {
                        // Long press on a row, then drag across rows to apply the same selection to the whole range
                        fun rowIndexAt(y: Float): Int? =
                            listState.layoutInfo.visibleItemsInfo
                                .firstOrNull { y.toInt() in it.offset until it.offset + it.size }
                                ?.index

                        // Dragging starts only after a long press, so a quick swipe is not taken
                        // as a selection drag.
                        detectDragGesturesAfterLongPress(
                            onDragStart = { offset ->
                                val index = rowIndexAt(offset.y)
                                val row = index?.let { currentRows.getOrNull(it) }
                                if (index != null && row != null && !row.locked) {
                                    // The new state is the inverse of the pressed row, so a drag
                                    // from a selected row clears the whole range and a drag from
                                    // an unselected row selects it.
                                    dragAnchorIndex = index
                                    dragSelected = !row.selected
                                    // The pressed row is reported at once as a one-row range;
                                    // pressing selected row 3 sends (3, 3, false).
                                    currentOnDragRange(index, index, dragSelected)
                                }
                            },
                            onDrag = { change, _ ->
                                if (dragAnchorIndex >= 0) {
                                    // Moves are consumed only while a drag is active, so other
                                    // handlers keep them when the press began on a locked row.
                                    change.consume()
                                    // Off the rows this is null and nothing is sent, so the last
                                    // reported range stays in place.
                                    val index = rowIndexAt(change.position.y)
                                    if (index != null) {
                                        // The two indexes are sent in anchor-then-current order,
                                        // not sorted; dragging upward from row 5 to row 2 sends
                                        // (5, 2, state).
                                        currentOnDragRange(dragAnchorIndex, index, dragSelected)
                                    }
                                }
                            },
                            onDragEnd = { dragAnchorIndex = -1 },
                            onDragCancel = { dragAnchorIndex = -1 }
                        )
                    },
                state = listState
            ) {
                // Joining the index with branchNo keeps keys unique even if two rows share a
                // branchNo; index 2 with branchNo 7 gives "2-7".
                itemsIndexed(
                    items = rows,
                    key = { index, row -> "$index-${row.branchNo}" }
                ) { index, row ->
                    BranchSelectionRow(
                        row = row,
                        quantity = FreshPurchaseBranchSelectionLogic.calculateQuantity(row.orderQty, response.PsSpec),
                        psUnitNo = response.PsUnitNo.orEmpty(),
                        stockUnitNo = response.StockUnitNo.orEmpty(),
                        onClick = { onToggle(index) }
                    )
                }
            }
        }

        // Drawn below the list, whether or not the list is empty.
        SelectionSummary(
            summary = summary,
            psUnitNo = response.PsUnitNo.orEmpty(),
            stockUnitNo = response.StockUnitNo.orEmpty()
        )
        // Confirm stays disabled until hasOperationRow is true; cancel is always enabled.
        SelectionButtons(
            canConfirm = hasOperationRow,
            onCancel = onCancel,
            onConfirm = onSave
        )
    }
}

@Composable
private fun SelectionHeader(
    supplierName: String,
    itemName: String
) {
    // The two read-only rows each end with an inset divider line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        ReadOnlyOrderHeaderRow(
            label = stringResource(R.string.fresh_purchase_branch_selection_supplier),
            value = supplierName
        )
        HorizontalLine(15.dp)
        ReadOnlyOrderHeaderRow(
            label = stringResource(R.string.fresh_purchase_branch_selection_item),
            value = itemName
        )
        HorizontalLine(15.dp)
    }
}

@Composable
private fun ReadOnlyOrderHeaderRow(
    label: String,
    value: String
) {
    // The label has a fixed 64 dp width so the values line up, and long values wrap to two lines
    // and then end in an ellipsis.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.width(64.dp),
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp
        )
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp),
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun BranchTableHeader(
    allSelected: Boolean,
    allEnabled: Boolean,
    onToggleAll: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // A click passes the inverse of allSelected, so it clears every editable row when all are
        // selected and otherwise selects them all.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clickable(
                    enabled = allEnabled,
                    onClick = { onToggleAll(!allSelected) }
                )
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    if (allSelected) R.mipmap.ic_role_permission_total_select
                    else R.mipmap.ic_role_permission_default
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .alpha(if (allEnabled) 1f else 0.45f)
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.fresh_purchase_branch_selection_branch),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.secondary_text),
                fontSize = 14.sp
            )
            // The 112 dp width matches the quantity column in each row and in the summary, so the
            // three line up.
            Text(
                text = stringResource(R.string.fresh_purchase_branch_selection_required_qty),
                modifier = Modifier.width(112.dp),
                color = colorResource(R.color.secondary_text),
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
        }
        HorizontalLine()
    }
}

@Composable
private fun SelectionSummary(
    summary: FreshPurchaseBranchSelectionSummary,
    psUnitNo: String,
    stockUnitNo: String
) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .background(colorResource(R.color.tips_bg_color))
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The branch count from the summary is formatted into the string resource.
            Text(
                text = stringResource(R.string.fresh_purchase_branch_selection_summary, summary.branchCount),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 5.dp),
                color = colorResource(R.color.main_text_color),
                fontSize = 14.sp,
                maxLines = 1
            )
            // The total quantity text comes from FreshPurchaseBranchSelectionLogic, using the same
            // unit codes as the row quantities.
            Text(
                text = FreshPurchaseBranchSelectionLogic.formatSummaryQuantity(summary, psUnitNo, stockUnitNo),
                modifier = Modifier.width(112.dp),
                color = colorResource(R.color.main_text_color),
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
        HorizontalLine()
    }
}

@Composable
private fun SelectionButtons(
    canConfirm: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .padding(horizontal = 7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SecondButton(
            content = stringResource(R.string.cancel),
            modifier = Modifier.weight(1f),
            enabled = true,
            onClick = onCancel
        )
        SecondButton(
            content = stringResource(R.string.fresh_purchase_branch_selection_confirm),
            modifier = Modifier.weight(1f),
            enabled = canConfirm,
            onClick = onConfirm
        )
    }
}

@Composable
internal fun BranchSelectionRow(
    row: FreshPurchaseBranchSelectionRow,
    quantity: FreshPurchaseBranchQuantity,
    psUnitNo: String,
    stockUnitNo: String,
    onClick: () -> Unit
) {
    // A locked row gets the page background, grey text, a dimmed checkbox and no click handler, so
    // it can't be toggled by tap.
    val background = if (row.locked) colorResource(R.color.default_page_bg) else Color.White
    val textColor = if (row.locked) {
        colorResource(R.color.explanatory_text)
    } else {
        colorResource(R.color.main_text_color)
    }
    // The fixed 70 dp height leaves room for a two-line branch name or a name plus the
    // assigned-supplier line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .background(background)
            .clickable(enabled = !row.locked, onClick = onClick)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                if (row.selected) R.mipmap.ic_role_permission_total_select
                else R.mipmap.ic_role_permission_default
            ),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .alpha(if (row.locked) 0.45f else 1f)
        )
        Spacer(Modifier.width(10.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = row.branchName,
                color = textColor,
                fontSize = 16.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            val shareSupName = row.shareSupName
            // Locked rows show which supplier the branch is already assigned to
            if (row.locked && !shareSupName.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.fresh_purchase_branch_selection_assigned, row.shareSupName),
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The quantity text is built from the row's calculated quantity and the response's unit
        // codes, and is greyed like the name on locked rows.
        Text(
            text = FreshPurchaseBranchSelectionLogic.formatSelectionQuantity(quantity, psUnitNo, stockUnitNo),
            modifier = Modifier.width(112.dp),
            color = textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}
