/*
 * Shows an IPv4 address split across four edit fields plus a port field, prefilled from the
 * constructor values, and on confirm hands the rejoined address and port to an OnItemSelectCall.
 * init fills the fields and wires the buttons. The confirm handler checks the fields in order and
 * stops at the first blank one with a toast. Otherwise it dismisses and then calls back.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.widget.TextView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogIpPortBinding
import com.garsavel.merchantassistant.util.ktExpand.click

class IpPortDialog(context: Activity, private val ip: String, private val port: Int, private val call: OnItemSelectCall): AbsDialog<DialogIpPortBinding>(context, R.style.myDialogFloating) {

    override fun init() {
        if (ip.isNotBlank()) {
            // split always yields at least one element, so index 0 is safe; for "192.168.1" the
            // fourth field gets "" from getOrElse, and any segments past the fourth are dropped.
            val addressSegments = ip.split(".")
            mBinding.ip1.setText(addressSegments[0])
            mBinding.ip2.setText(addressSegments.getOrElse(1) { "" })
            mBinding.ip3.setText(addressSegments.getOrElse(2) { "" })
            mBinding.ip4.setText(addressSegments.getOrElse(3) { "" })
        }
        mBinding.port.setText(port.toString())
        initClick()
    }

    private fun initClick() {
        mBinding.tvCancel.click { view: TextView ->
            cancel()
        }
        mBinding.tvConfirm.click {
            val ip1 = mBinding.ip1.text.toString()
            // Each field is only tested for blankness; the first blank one shows the toast and
            // ends the handler with the dialog still open.
            if (ip1.isNullOrBlank()) {
                showToast("请输入正确格式地址")
                return@click
            }
            val ip2 = mBinding.ip2.text.toString()
            if (ip2.isNullOrBlank()) {
                showToast("请输入正确格式地址")
                return@click
            }
            val ip3 = mBinding.ip3.text.toString()
            if (ip3.isNullOrBlank()) {
                showToast("请输入正确格式地址")
                return@click
            }
            val ip4 = mBinding.ip4.text.toString()
            if (ip4.isNullOrBlank()) {
                showToast("请输入正确格式地址")
                return@click
            }
            val port = mBinding.port.text.toString()
            if (port.isNullOrBlank()) {
                showToast("请输入端口号")
                return@click
            }
            dismiss()
            // The callback runs after dismiss(); text that is not a valid Int makes toInt throw
            // NumberFormatException.
            call.onItemSelected("$ip1.$ip2.$ip3.$ip4", port.toInt())
        }
    }

    interface OnItemSelectCall {
        fun onItemSelected(ip: String, port: Int)
    }

}
