/*
 * Success listener that hands each Boolean response to the supplied callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener

class PrinterConnectedListener(private val call: (Boolean) -> Unit) : OnSuccessListener<Boolean> {
    override fun onNext(response: Boolean) {
        call(response)
    }
}
