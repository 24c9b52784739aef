/*
 * Offers bottom-sheet choices for OCR input: pick from the gallery, take a photo, reuse the last
 * identification, or recharge. The remaining usage count passed in is displayed and gates the
 * gallery and camera buttons. Because it is fixed at construction, it does not change while the
 * dialog is open. Each accepted choice dismisses the dialog first and then invokes clickCall with
 * the matching ClickType, while recharge invokes the optional callback set through
 * setRechargeCall.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogOcrBinding
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ViewClick
import androidx.appcompat.app.AppCompatActivity

class OCRDialog(
        private val aty: AppCompatActivity,
        private val count: Int,
        private val clickCall: (ClickType) -> Unit
) : AbsDialog<DialogOcrBinding>(aty, R.style.bottomDialog) {

    override fun generateParams(): ViewGroup.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

    override fun init() {
        mBinding.tvOCRCount.text = count.toString()
        ViewClick.click(aty, mBinding.btnOCRRecharge, 500L) {
            // When ErpVersionType.isXiaoWaSaas() is true, recharge only shows a toast and the
            // dialog stays open.
            if (ErpVersionType.isXiaoWaSaas()) {
                showToast("功能暂未开放，敬请期待")
                return@click
            }
            dismiss()
            rechargeCall?.invoke()
        }
        ViewClick.click(aty, mBinding.btnPicture, 500L) {
            // A count of zero or below shows a toast and keeps the dialog open instead of
            // dismissing.
            if (count <= 0) {
                showToast("OCR可用次数不足，请充值后使用")
                return@click
            }
            dismiss()
            clickCall(ClickType.Gallery)
        }
        ViewClick.click(aty, mBinding.btnTakePhoto, 500L) {
            if (count <= 0) {
                showToast("OCR可用次数不足，请充值后使用")
                return@click
            }
            dismiss()
            clickCall(ClickType.TakePhoto)
        }

        // Reusing the last identification is not gated on the count.
        ViewClick.click(aty, mBinding.btnLast, 500L) {
            dismiss()
            clickCall(ClickType.LastIdentify)
        }

        // Closing dismisses without invoking any callback.
        mBinding.btnClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, anchored to the bottom, with the dialog_anim window animation.
        window?.attributes?.width = Configure.getScreenWidth()
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialog_anim)
    }

    private var rechargeCall: (() -> Unit)? = null
    fun setRechargeCall(rechargeCall: () -> Unit) = apply {
        this.rechargeCall = rechargeCall
    }

    sealed interface ClickType {
        object Gallery : ClickType
        object TakePhoto : ClickType
        object LastIdentify : ClickType
    }
}
