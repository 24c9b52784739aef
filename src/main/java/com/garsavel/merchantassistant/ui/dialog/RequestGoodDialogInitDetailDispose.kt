package com.garsavel.merchantassistant.ui.dialog

import io.reactivex.disposables.Disposable

/**
 * Hands each Disposable it receives to the owner's addDispose.
 */
class RequestGoodDialogInitDetailDispose(private val owner: RequestGoodDialog) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        owner.addDispose(disposable)
    }
}
