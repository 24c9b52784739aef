/*
 * Handles the difference dialog shown before saving: checking differences turns on the activity's
 * difference filter, and confirming saves, passing finish through.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog

internal class PreSaveCallback(
    private val aty: WholeSaleOrderDetailAty,
    private val finish: Boolean
) : MathDiffDialog.CallBackAdapter() {

    override fun btnCheckDifference() {
        aty.controller.switchDifferenceFilter(true)
    }

    override fun btnOk() {
        aty.save(finish)
    }
}
