/*
 * Hands out the activity's default ViewModelProvider factory each time it is invoked, so the
 * lookup happens on demand.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ClientManageFactoryProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke() = this.thisViewModels.defaultViewModelProviderFactory
}
