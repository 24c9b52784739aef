/*
 * Function object that returns the activity's ViewModelStore wherever a () -> ViewModelStore is
 * expected.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreFunction(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(
    ): ViewModelStore {
        return this.owner.viewModelStore
    }
}
