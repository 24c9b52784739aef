/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to it.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {
    /**
     * Two wrappers around the same function object are equal and hash alike, so a fresh wrapper
     * matches an already registered one in equality-based lookups.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*> && other is FunctionAdapter)) functionDelegate == other.functionDelegate else false
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(o: Any) {
        function(o)
    }
}
