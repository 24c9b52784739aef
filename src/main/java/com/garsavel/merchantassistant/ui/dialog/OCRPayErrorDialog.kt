/*
 * Shows an OCR payment failure prompt that the user leaves through its two buttons: retry
 * dismisses and runs retryCall, and close dismisses and runs closeCall.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.garsavel.merchantassistant.databinding.DialogOcrPayErrorBinding
import com.garsavel.merchantassistant.util.ktExpand.click
import androidx.appcompat.app.AppCompatActivity

class OCRPayErrorDialog(aty: AppCompatActivity, private val retryCall: () -> Unit, private val closeCall: () -> Unit) : AbsDialog<DialogOcrPayErrorBinding>(aty) {
    override fun init() {
        // Back press and outside taps are disabled so the user must choose retry or close.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding.tvRetry.click {
            dismiss()
            retryCall.invoke()
        }
        mBinding.btnClose.click {
            dismiss()
            closeCall.invoke()
        }
    }
}
