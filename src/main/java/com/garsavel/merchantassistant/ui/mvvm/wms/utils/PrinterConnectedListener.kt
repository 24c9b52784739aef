/*
 * Adapts the call function to OnSuccessListener: each Boolean from onNext goes straight to call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils

import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener

class PrinterConnectedListener(private val call:(Boolean) -> Unit): OnSuccessListener<Boolean> {
    override fun onNext(response: Boolean) {
        call.invoke(response)
    }
}
