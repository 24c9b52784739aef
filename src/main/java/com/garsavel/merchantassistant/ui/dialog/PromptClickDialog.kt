/*
 * Shows a hint message with a hint button plus cancel and confirm buttons, and reports choices
 * through one callback. The hint button calls onClicked with true and leaves the dialog open.
 * Confirm dismisses first and then calls it with false. Cancel only dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.View
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogPromptClickBinding
import com.garsavel.merchantassistant.util.ktExpand.click

class PromptClickDialog(
    context: Context,
    private val hintMsg: String,
    private val hintContent: String,
    private val onClicked: (Boolean, PromptClickDialog) -> Unit
) : AbsDialog<DialogPromptClickBinding>(context) {

    /**
     * init reads confirmContent and hideCancel once, so both must be set before init runs to take
     * effect.
     */
    var confirmContent = "继续导入"
    var hideCancel = false

    override fun init() {
        mBinding.tvHint.text = hintMsg
        mBinding.btnHint.text = hintContent
        mBinding.btnHint.click {
            onClicked.invoke(true, this)
        }
        if (hideCancel ) {
            mBinding.tvCancel.visibility = View.GONE
            mBinding.view.visibility = View.GONE
            mBinding.tvConfirm.setBackgroundResource(R.drawable.select_key_single_ok2)
        }
        mBinding.tvCancel.text = "取消"

        mBinding.tvCancel.click {
            dismiss()
        }
        mBinding.tvConfirm.text = confirmContent
        mBinding.tvConfirm.click {
            dismiss()
            onClicked.invoke(false, this)
        }
    }


}
