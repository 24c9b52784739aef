/*
 * Supplies CreationExtras for ViewModel creation, calling extrasProducer when one is given and
 * otherwise falling back to the activity's defaultViewModelCreationExtras.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用[extrasProducer]提供的[CreationExtras]，为空时使用[owner]的默认值。
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
