package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import activityhost.ViewModelHostActivity
import extras.ViewModelExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> ViewModelExtras)?,
    private val owner: ViewModelHostActivity
) : () -> ViewModelExtras {
    /**
     * A supplied producer takes priority; when it is null, the owner's default creation extras are
     * used.
     */
    override fun invoke(): ViewModelExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
