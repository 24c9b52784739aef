/*
 * Supplies ViewModel creation extras, using the given producer's result when the producer is
 * non-null and otherwise the activity's default extras.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ClientEditorExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
