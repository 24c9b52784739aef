/*
 * Gives the owning activity's ViewModelStore to code that expects a function returning a store.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 默认 ViewModelStore 提供器
 *
 * @param owner 拥有者
 */
class DefaultViewModelStoreProvider(
    private val owner: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The store is read from the activity on every call rather than stored at construction.
        return owner.viewModelStore
    }

}
