/*
 * Adapts a plain function into a LiveData Observer that forwards each change to it. Equality and
 * hashing follow the wrapped function, so two observers built from the same function compare equal
 * when removing or de-duplicating them.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wrapper for Observer that delegates to a function
private class ClientEditorObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
