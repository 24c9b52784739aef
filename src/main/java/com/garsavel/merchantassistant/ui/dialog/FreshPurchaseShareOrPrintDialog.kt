/*
 * Bottom action sheet with share, ticket print, label print and H5 share entries. Each entry runs
 * its caller-supplied function and then dismisses; cancel only dismisses. The H5 share entry is
 * hidden unless ErpVersionType reports one of three versions.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogFreshPurchaseShareOrPrintBinding
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseDialog

class FreshPurchaseShareOrPrintDialog(
    context: Context,
    val shareCallback: Function0<Unit>,
    val printTicketCallback: Function0<Unit>,
    val printLabelCallback: Function0<Unit>,
    val shareH5Callback: Function0<Unit>
) : BaseDialog(context, R.style.myDialogFloating) {

    /**
     * Inflated lazily on first access, which happens in initData when the content view is set.
     */
    private val binding by lazy { DialogFreshPurchaseShareOrPrintBinding.inflate(layoutInflater) }

    override fun initData() {
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // 仅 YuShang、YunFan、ZhiHaiJing 版本显示分享H5
        if (!ErpVersionType.isYuShang() && !ErpVersionType.isYunFan() && !ErpVersionType.isZhiHaiJing()) {
            binding.tvShareH5.visibility = View.GONE
        }

        binding.tvShare.click {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            shareCallback()
            dismiss()
        }
        binding.tvPrintTicket.click {
            printTicketCallback()
            dismiss()
        }
        binding.tvPrintLabel.click {
            printLabelCallback()
            dismiss()
        }
        binding.tvShareH5.click {
            shareH5Callback()
            dismiss()
        }
        binding.cancel.click {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Applied after super.show on every show. attributes is reassigned so the full-width
        // change reaches the window.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }
}
