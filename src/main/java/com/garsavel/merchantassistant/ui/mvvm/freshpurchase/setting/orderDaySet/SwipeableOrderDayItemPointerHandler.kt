/*
 * Adds swipe-to-reveal-delete dragging to an order-day row. Horizontal drags move the shared
 * offsetX between -deleteWidthPx (fully open) and 0 (closed), and on release the offset snaps to
 * one of those two ends. A cancelled drag closes the row.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SwipeableOrderDayItemPointerHandler(
    private val canDelete: Boolean,
    private val deleteWidthPx: Float,
    private val offsetX: MutableState<Float>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // When canDelete is false no detector is installed, so the row never moves and offsetX
        // keeps its value.
        if (canDelete) {
            // For example, with deleteWidthPx 80, an offset of -70 plus a drag of -30 is clamped
            // to -80. On release, -45 snaps open to -80, while -30 snaps closed to 0.
            detectHorizontalDragGestures(
                onDragEnd = {
                    // Snap fully open once dragged past half the delete width, otherwise close
                    val openOffset = -deleteWidthPx
                    offsetX.value = if (offsetX.value <= openOffset / 2) openOffset else 0f
                },
                onDragCancel = { offsetX.value = 0f },
                onHorizontalDrag = { _, dragAmount ->
                    offsetX.value = (offsetX.value + dragAmount).coerceIn(-deleteWidthPx, 0f)
                }
            )
        }
    }
}
