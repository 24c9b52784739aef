/*
 * Waits 300 ms, then requests focus on the given requester; it must be called from a coroutine.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun requestFocusAfterDelay(focusRequester: FocusRequester) {
    delay(300)
    focusRequester.requestFocus()
}
