/*
 * Returns the activity's ViewModelStore on each invoke, so view models are scoped to that
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class DefaultViewModelStore(
    private val owner: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke() = owner.viewModelStore
}
