/*
 * Asks the user to pick a printer mode, ticket or label, shows the given content as a hint, and
 * returns the choice as a DeviceType through SelectCall when Connect is tapped.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogBluetTypeBinding
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseDialog
import toast.ToastUtils2

class PrintTypeDialog(context: Context, private val content: String, private val selectCall: SelectCall) :
    BaseDialog(context, R.style.myDialogFloating) {

    private val binding by lazy {
        DialogBluetTypeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.tvHintMsg.text = content

        binding.tvConnect.click {
            // If neither radio is checked, a toast is shown and the dialog stays open.
            if (!binding.radioLabel.isChecked && !binding.radioTicket.isChecked) {
                ToastUtils2.show("请选择打印机模式")
                return@click
            }
            // Ticket takes precedence: if it is checked, the result is TEMPLATE_RECEIPT; otherwise
            // label must be checked and TEMPLATE_LABEL is sent.
            selectCall.selected(if (binding.radioTicket.isChecked) DeviceType.TEMPLATE_RECEIPT else DeviceType.TEMPLATE_LABEL)
            dismiss()
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface SelectCall {
        fun selected(type: DeviceType)
    }
}
