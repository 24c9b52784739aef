/*
 * Hands the owning activity's default view-model factory to code that expects a function returning
 * a factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认 ViewModelProvider.Factory 提供器
 *
 * @param owner 拥有者
 */
class DefaultViewModelFactoryProvider(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on every call, not stored when this object is
        // built.
        return owner.defaultViewModelProviderFactory
    }

}
