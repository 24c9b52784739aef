/*
 * Wraps a function as a LiveData Observer, forwarding every changed value to it. Equality and hash
 * code come from the wrapped function, so wrappers of the same function are treated as the same
 * observer.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrapper for Observer that delegates to a function
 * */
private class ClientManageObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
