/*
 * Returns the activity's default ViewModelProvider.Factory, reading it each time it is invoked
 * rather than at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactory(
    private val owner: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = owner.defaultViewModelProviderFactory
}
