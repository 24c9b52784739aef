/*
 * Dialog that shows an activation code and uploads a feedback package as soon as its view is set
 * up. zipFiles starts the upload through YoYoUtils. Both result callbacks switch to the UI thread,
 * show a white-text toast with a success or failure icon, and then close the dialog.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.graphics.Color
import android.view.ViewGroup
import cn.calmebex.yoyocore.IYoYoListener
import cn.calmebex.yoyocore.YoYoErrorReplay
import cn.calmebex.yoyocore.YoYoReply
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.SdkYoyolibViewEinClickFeedbackDlgBinding
import cn.calmebex.yoyouicore.utils.getCdKey
import androidx.core.content.ContextCompat
import dialogutil.DeviceUtils2
import com.blankj.utilcode.util.ToastUtils
import app.util3.ViewUtils

class DlgEinClickFeedback : BaseDialogFragment() {
    private var binding: SdkYoyolibViewEinClickFeedbackDlgBinding? = null

    /**
     * 将文件打包上传
     * */
    private fun zipFiles() {
        YoYoUtils.doInstantlyFeedBack(object : IYoYoListener.Stub() {
            override fun onEventFailure(errorReplay: YoYoErrorReplay) {
                // If the fragment is no longer attached, activity is null and neither the toast
                // nor the dismissal runs.
                activity?.runOnUiThread {
                    val color = Color.parseColor("#FFFFFF")
                    ToastUtils.make().setTopIcon(cn.calmebex.yoyocore.R.drawable.cm_fail).setTextColor(color).show("上传失败")
                    // dismissAllowingStateLoss still closes the dialog when the result arrives
                    // after the host's state has been saved.
                    dismissAllowingStateLoss()
                }
            }

            override fun onEventSuccess(reply: YoYoReply) {
                activity?.runOnUiThread {
                    val color = Color.parseColor("#FFFFFF")
                    ToastUtils.make().setTopIcon(cn.calmebex.yoyocore.R.drawable.cm_success).setTextColor(color).show("上传成功")
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    override fun initView(container: ViewGroup) {
        binding =
            SdkYoyolibViewEinClickFeedbackDlgBinding.inflate(layoutInflater, container, false)
        container.addView(binding?.root)
        DeviceUtils2.configureDialog(dialog)

        val v = dialog?.window?.decorView
        v?.background = null
        // The background and code are set only when inflation produced a binding; the upload below
        // starts either way.
        if (binding != null) {

            binding!!.root.background = ViewUtils.createRoundedDrawable(
                binding!!.root,
                ViewUtils.dpPx(10),
                ContextCompat.getColor(
                    binding!!.root.context,
                    R.color.sdk_yoyo_color_DEF6EE
                ),
                25
            )

            // 设置激活码
            binding!!.tvActiveCode.text = getCdKey()
        }

        // Called on every initView, so each time the dialog's view is created a new upload is
        // requested.
        zipFiles()
    }
}
