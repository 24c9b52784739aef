package com.garsavel.merchantassistant.ui.dialog

import pg.b_2

/**
 * Hands each b_2 it receives to the owner's addDispose.
 */
class RequestGoodDialogInitDetailDispose(private val owner: RequestGoodDialog) : (b_2) -> Unit {
    override fun invoke(disposable: b_2) {
        owner.addDispose(disposable)
    }
}
