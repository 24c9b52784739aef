/*
 * Handles the price reply after a packaging spec change. It recalculates by the bean's psSpec and
 * applies the price under the same ErpVersionType-or-positive rule. It then refreshes the retail
 * price for the bean's subno and unit and asks the owner to rebuild its spec text.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogItemDetailBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.util.PriceNumberHelper

class RequestGoodDialogShowMorePsSpecOnNext(
        private val owner: RequestGoodDialog,
        private val bean: DetailBean) : AbstractOnNextListener<Pair<Double, String>>() {
    override fun onNext(response: Pair<Double, String>) {
        owner.calcSpec(bean.psSpec)
        //价格
        if ((ErpVersionType.isYuYun() || response.first > 0)) {
            bean.acturalPrice = PriceNumberHelper.getPrice(response.first)
            (owner.binding as DialogItemDetailBinding).edPrice.setText(owner.showPrice(PriceNumberHelper.displayPrice(response.first)))
        }
        //零售价
        owner.calcRetailPrice(bean, bean.itemSubno, bean.unitNo)
        // Runs last, after the price fields are set.
        owner.getPsSpecString()
    }
}
