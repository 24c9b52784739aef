/*
 * Proposes a payment capped by both exchangeAmt and amt in an editable field, reports the
 * confirmed value to a callback, then closes.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.View
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogIntegralPayBinding
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import kotlin.math.min
import app.util.CommonUtils

class IntegralPayDialog(
    context: Context, private val title: String, private val exchangeAmt: Double,
    private var amt: Double, private val needRounded: Boolean, private var callBack: Callback<Double>?
) :
    AbsDialog<DialogIntegralPayBinding>(context, R.style.myDialogFloating) {
    private var payAmt: Double = 0.0

    override fun init() {
        if (needRounded) amt = PriceNumberHelper.fractionDeal(amt)
        // For example exchangeAmt 30.0 with amt 25.5 proposes 25.5, while exchangeAmt 10.0
        // proposes 10.0; this value also caps what confirm can pass.
        payAmt = min(exchangeAmt, amt)
        mBinding.etInput.setText(PriceNumberHelper.displayAmt(payAmt))
        if (CommonUtils.isNotBlank(title)) {
            mBinding.tvTitle.setVisibility(View.VISIBLE)
            mBinding.line.setVisibility(View.VISIBLE)
        }
        mBinding.tvTitle.setText(title)
        mBinding.tvCancel.click { this.dismiss() }
        mBinding.tvOk.click {
            if (callBack != null) {
                // Passes the amount typed into etInput, at most payAmt, or payAmt when the entry is
                // not a number.
                callBack!!.confirm(min(mBinding.etInput.text.toString().trim().toDoubleOrNull() ?: payAmt, payAmt))
            }
            // Runs whether or not a callback is set, so OK always closes the dialog.
            this.dismiss()
        }
    }
}
