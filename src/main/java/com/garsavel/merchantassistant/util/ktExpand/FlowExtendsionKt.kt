/*
 * Ties flow collection to an Android lifecycle. collectIn launches in the owner's lifecycleScope
 * and collects through flowWithLifecycle. That callbackFlow restarts upstream collection whenever
 * the lifecycle reaches minActiveState and cancels it below that state.
 */
package com.garsavel.merchantassistant.util.ktExpand

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectIn(
        lifecycleOwner: LifecycleOwner,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        action: (T) -> Unit
) = lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(action)
}


fun <T> Flow<T>.flowWithLifecycle(
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): Flow<T> = callbackFlow {
    lifecycle.repeatOnLifecycle(minActiveState) {
        this@flowWithLifecycle.collect { send(it) }
    }
    // repeatOnLifecycle returns only once the lifecycle is destroyed, so closing here completes
    // the downstream flow.
    close()
}
