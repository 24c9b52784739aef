/*
 * Confirm dialog built inside the base container, configured through fragment arguments and sized
 * in onStart to a fraction of the screen width. The confirm button calls mListener and then
 * dismisses; the cancel button only dismisses.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.view.ViewGroup
import cn.calmebex.yoyouicore.databinding.SdkYoyolibDialogLearnConfirmBinding
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import dialogutil.DeviceUtils2
import app.util3.ViewUtils

class DlgCommonConfirm : BaseDialogFragment() {
    private var binding: SdkYoyolibDialogLearnConfirmBinding? = null
    /**
     * Set by the caller before the dialog is shown; when null, confirm just dismisses.
     */
    var mListener: CommonConfirmListener? = null

    override fun initView(container: ViewGroup) {
        binding = SdkYoyolibDialogLearnConfirmBinding.inflate(layoutInflater, container, false)
        container.addView(binding?.root)
        DeviceUtils2.configureDialog(dialog)

        val window = dialog?.window
        // Clearing the window background lets the rounded drawable on the root be the visible
        // shape.
        window?.decorView?.background = null
        if (binding == null) return
        binding!!.root.background = ViewUtils.createRoundedDrawable(
            binding!!.root,
            ViewUtils.dpPx(5),
            0,
            29
        )
        ViewUtils.setOnClickAction(binding!!.sureBtn) {
            mListener?.onEventConfirm()
            dismiss()
        }
        ViewUtils.setOnClickAction(binding!!.cancelBtn) { dismiss() }
        val bundle = arguments
        // With no arguments or an empty bundle, the layout's own title, content and button text
        // stay, and the cancel button is left as inflated.
        if (bundle != null && bundle.size() > 0) {
            val sTitle = bundle.getString("title", "")
            val sContent = bundle.getString("content", "")
            // Cancel shows unless "isShow" is explicitly false.
            val isShow = bundle.getBoolean("isShow", true)
            val sSure = bundle.getString("sure", "")
            if (isShow) {
                ViewUtils.show(binding!!.cancelBtn)
            } else {
                ViewUtils.hide(binding!!.cancelBtn)
            }
            // Empty strings, the default for missing keys, keep the layout's text.
            if (sTitle.isNotEmpty()) {
                binding!!.tvTitle.text = sTitle
            }
            if (sContent.isNotEmpty()) {
                binding!!.tvContent.text = sContent
            }
            if (sSure.isNotEmpty()) {
                binding!!.sureBtn.text = sSure
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        // Tablets get 60% of the screen width and other devices 80%: on a 1080 px wide screen that
        // is 648 or 864 px.
        if (DeviceUtils.isTablet()) {
            layoutParams.width = (ScreenUtils.getScreenWidth() * 0.6).toInt()
        } else {
            layoutParams.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        }
        window.attributes = layoutParams
    }

    interface CommonConfirmListener {
        fun onEventConfirm()
    }
}
