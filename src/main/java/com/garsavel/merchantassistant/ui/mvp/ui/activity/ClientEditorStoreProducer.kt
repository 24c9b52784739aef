/*
 * Returns the activity's own ViewModelStore when invoked, so ViewModels built with it live as long
 * as that activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ClientEditorStoreProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke() = this.thisViewModels.viewModelStore
}
