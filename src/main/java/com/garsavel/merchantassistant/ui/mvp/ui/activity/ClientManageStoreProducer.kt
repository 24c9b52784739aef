/*
 * Gives back the activity's ViewModelStore when invoked, which scopes the ViewModels it serves to
 * that activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ClientManageStoreProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke() = this.thisViewModels.viewModelStore
}
