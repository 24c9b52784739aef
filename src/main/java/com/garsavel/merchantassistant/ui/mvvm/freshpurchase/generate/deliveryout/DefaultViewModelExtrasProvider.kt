/*
 * Supplies CreationExtras for building view models, using the caller's producer when one is given
 * and otherwise the owning activity's defaults.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 默认 CreationExtras 提供器
 *
 * @param extrasProducer 额外产生器
 * @param owner 拥有者
 */
class DefaultViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The activity defaults are used only when no producer was passed, so the producer's
        // result is returned unchanged.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }

}
