/*
 * Returns the activity's default ViewModelProvider factory on each call, so the factory is looked
 * up lazily rather than captured once.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ClientEditorFactoryProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke() = this.thisViewModels.defaultViewModelProviderFactory
}
