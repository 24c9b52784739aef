package com.garsavel.merchantassistant.ui.dialog

import pg.b_2
import qg.d_2

/**
 * Passes each accepted value to the wrapped function unchanged.
 */
class RequestGoodDialogConsumerAdapter(private val function: (b_2) -> Unit) : d_2<b_2> {
    override fun accept(value: b_2) {
        function(value)
    }
}
