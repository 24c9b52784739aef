/*
 * Supplies CreationExtras for view model creation, using the given producer if there is one and
 * otherwise the activity's default extras.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke() = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
