/*
 * Takes a price reply whose first element is the price, writes it to the owner's cloned detail and
 * price field, then recalculates by packaging spec.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogItemDetailBinding
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.util.PriceNumberHelper

class RequestGoodDialogInitDetailOnSuccess(private val owner: RequestGoodDialog) : OnSuccessListener<Pair<Double, String>> {
    override fun onNext(response: Pair<Double, String>) {
        // The price is applied only when the ErpVersionType check passes or it is positive, so
        // otherwise a zero reply keeps the old price.
        if (ErpVersionType.isYuYun() || response.first > 0) {
            owner.clonedDetailBean!!.acturalPrice = PriceNumberHelper.getPrice(response.first)
            (owner.binding as DialogItemDetailBinding).edPrice.setText(owner.showPrice(PriceNumberHelper.displayPrice(response.first)))
        }
        // Runs in every case, after any price update.
        owner.calcSpec(owner.clonedDetailBean!!.psSpec)

    }
}
