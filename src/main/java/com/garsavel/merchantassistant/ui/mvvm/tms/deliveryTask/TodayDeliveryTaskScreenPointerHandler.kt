/*
 * Registers a pointer input handler that, inside each gesture scope opened by awaitEachGesture,
 * calls o() again and again in an unbounded loop.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.o
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Holds no fields, so this single object can serve as the handler wherever it is attached.
 */
internal object TodayDeliveryTaskScreenPointerHandler : PointerInputEventHandler {
    /**
     * The loop has no exit condition, so leaving it relies on o() throwing or on the coroutine
     * being cancelled.
     */
    override suspend fun PointerInputScope.invoke(): Unit = awaitEachGesture {
        // Keeps handling pointer events for the whole gesture.
        while (true) {
            o()
        }
    }
}
