package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Index of the visible item under y; above or below all visible items it falls back to the first or last one.
private fun LazyListState.itemIndexAtOrEdge(y: Float): Int? {
    // Hit test compares the pointer's y, truncated to whole pixels, against each visible item's
    // start offset and size.
    val item = layoutInfo.visibleItemsInfo.firstOrNull { item ->
        y.toInt() in item.offset until item.offset + item.size
    }
    if (item != null) return item.index
    // With no visible items there is nothing to snap to, so the result is null.
    val firstVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull() ?: return null
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return null
    // A y that lands in a gap between visible items, such as list spacing, gives null rather than
    // a neighbour.
    return when {
        y < firstVisibleItem.offset -> firstVisibleItem.index
        y >= lastVisibleItem.offset + lastVisibleItem.size -> lastVisibleItem.index
        else -> null
    }
}

private fun LazyListState.scrollDelta(
    pointerY: Float,
    edgeThreshold: Float,
    maxScrollDelta: Float
): Float {
    // Read once so viewport start and end come from the same layout pass.
    val layoutInfo = layoutInfo
    return FreshPurchaseBranchAutoScrollLogic.autoScrollDelta(
        pointerY = pointerY,
        viewportStart = layoutInfo.viewportStartOffset,
        viewportEnd = layoutInfo.viewportEndOffset,
        edgeThreshold = edgeThreshold,
        maxScrollDelta = maxScrollDelta
    )
}

/**
 * Reports the range from the drag's start row to the row under y. Nothing is reported while no
 * drag is active (start index below zero) or when y hits no row.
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
 * Drag-to-select over the list. A start index of -1 means no drag is active. The callback and rows
 * are read through State on each event, so their latest values are used.
 */
private class FreshPurchaseBranchDragPointerInput(
    private val state: LazyListState,
    private val rows: androidx.compose.runtime.State<List<FreshPurchaseBranchSelectionRow>>,
    private val dragStartIndex: MutableIntState,
    private val dragSelected: MutableState<Boolean>,
    private val onDragRange: androidx.compose.runtime.State<(Int, Int, Boolean) -> Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            var latestPointerY = 0f
            var autoScrollJob: Job? = null
            // Edge band and per-tick scroll cap, converted to pixels once for this pointer scope.
            val edgeThreshold = 64.dp.toPx()
            val maxScrollDelta = 24.dp.toPx()

            fun stopAutoScroll() {
                autoScrollJob?.cancel()
                autoScrollJob = null
            }

            fun updateAutoScroll() {
                if (dragStartIndex.intValue < 0) {
                    stopAutoScroll()
                    return
                }

                val isDraggingDown = state.scrollDelta(
                    pointerY = latestPointerY,
                    edgeThreshold = edgeThreshold,
                    maxScrollDelta = maxScrollDelta
                )
                // Zero means the pointer is outside both edge bands.
                if (isDraggingDown == 0f) {
                    stopAutoScroll()
                    return
                }

                // One loop at a time. The running loop re-reads the latest pointer y on each tick.
                if (autoScrollJob?.isActive == true) return
                autoScrollJob = launch {
                    while (isActive) {
                        val scrollDelta = state.scrollDelta(
                            pointerY = latestPointerY,
                            edgeThreshold = edgeThreshold,
                            maxScrollDelta = maxScrollDelta
                        )
                        if (scrollDelta == 0f) break
                        val consumed = state.scrollBy(scrollDelta)
                        // After scrolling, a different row sits under the same pointer, so the
                        // range is recomputed.
                        state.updateDragRange(
                            dragStartIndex = dragStartIndex,
                            onDragRange = onDragRange.value,
                            dragSelected = dragSelected,
                            y = latestPointerY
                        )
                        // Nothing consumed means the list hit its end.
                        if (consumed == 0f) break
                        // About one frame at 60 Hz.
                        delay(16)
                    }
                }
            }

            // Drags starting on a locked row or outside any row never set a start index. The drag
            // applies the inverse of the start row's selection.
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
                state.updateDragRange(
                    dragStartIndex = dragStartIndex,
                    onDragRange = onDragRange.value,
                    dragSelected = dragSelected,
                    y = latestPointerY
                )
                updateAutoScroll()
                // Consumed so the list's own scroll gesture does not also handle this movement.
                change.consume()
            }
        }
    }
}
