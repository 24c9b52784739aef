/*
 * Function object that returns the given activity's default ViewModel factory wherever a () ->
 * ViewModelProvider.Factory is expected.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryFunction(
    private val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(
    ): ViewModelProvider.Factory {
        return this.owner.defaultViewModelProviderFactory
    }
}
