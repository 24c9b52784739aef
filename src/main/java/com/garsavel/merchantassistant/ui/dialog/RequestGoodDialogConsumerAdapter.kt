/*
 * Adapts a Kotlin function to RxJava's Consumer and passes each accepted Disposable to it
 * unchanged.
 */
package com.garsavel.merchantassistant.ui.dialog

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RequestGoodDialogConsumerAdapter(private val function: (Disposable) -> Unit) : Consumer<Disposable> {
    override fun accept(value: Disposable) {
        function(value)
    }
}
