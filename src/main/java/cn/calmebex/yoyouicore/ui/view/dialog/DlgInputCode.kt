/*
 * A dialog fragment that collects a 12-character alphanumeric activation code and, when scan
 * activation is enabled, also shows an activation QR code. initView inflates the binding, installs
 * the input filters and a text watcher that copies each typed character into one of twelve cells;
 * reaching 12 characters hands the code to the listener and dismisses the dialog. The QR path runs
 * showQrCode, whose success callback decodes the image, starts a 20-second timer that dims it, and
 * notifies the listener. The timer is created in initView and cancelled and cleared in
 * dismissAllowingStateLoss.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import cn.calmebex.yoyobase.App
import cn.calmebex.yoyocore.IYoYoQrCodeListener
import cn.calmebex.yoyocore.YoYoCoreActivateRequest
import cn.calmebex.yoyocore.YoYoCoreQrCodeActivateInfoReply
import cn.calmebex.yoyocore.YoYoErrorReplay
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyocore.utils.log.logE
import cn.calmebex.yoyocore.utils.log.logI
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.SdkYoyolibDialogInputCodeBinding
import cn.calmebex.yoyouicore.ui.listener.MyTextWatcherListener
import cn.calmebex.yoyouicore.utils.Constance
import cn.calmebex.yoyouicore.utils.RxTimer
import cn.calmebex.yoyouicore.utils.YoyoFileUtils

import app.util3.ViewUtils

class DlgInputCode : BaseDialogFragment() {

    /**
     * Stays null until initView runs, which is why every view access in this class goes through a
     * safe call.
     */
    internal var binding: SdkYoyolibDialogInputCodeBinding? = null
    private var listener: ActionActivateListener? = null
    /**
     * Created in initView; dismissAllowingStateLoss cancels it and sets it to null, so a QR reply
     * that arrives after dismissal schedules no dimming.
     */
    internal var timer: RxTimer? = null

    override fun initView(container: ViewGroup) {
        timer = RxTimer()

        binding = SdkYoyolibDialogInputCodeBinding.inflate(layoutInflater, container, false)
        container.addView(binding?.root)
        binding?.let {
            it.root.background = ViewUtils.createRoundedDrawable(it.root,
                ViewUtils.dpToPxBoxed(10), 0, 29)
            // The character filter runs first and then the 12-character length cap, so the watcher
            // below never sees more than 12 characters.
            it.etCode.filters = filter
            it.etCode.addTextChangedListener(object : MyTextWatcherListener() {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        setContentTxt(s.toString())
                        // Exactly 12 characters submits the code. Pasting "ab12cd34ef56" fills
                        // every cell, calls onEventActivateCode and closes the dialog in one edit.
                        if (s.length == 12) {
                            logI("source  == $s  ")
                            listener?.onEventActivateCode(s.toString())
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
            // Setting empty text fires afterTextChanged with "", which puts all twelve cells into
            // the empty grey style before the user types.
            it.etCode.setText("")
            openPan()

            //判断当前激活方式
            if (Constance.newInstance().isOpenScanCodeActivation) {
                //显示二维码激活方式
                ViewUtils.show(it.clQcodeView)
                // Scan mode uses the first tips string and shows the second notice and the notice
                // row, which the input-only branch hides.
                it.tvNoticeOne.text = it.tvNoticeOne.context.resources
                    .getString(R.string.sdk_yoyo_activate_input_code_tips_one)
                ViewUtils.show(it.tvNoticeTwo)
                ViewUtils.show(it.llActivationNotice)
                showQrCode()
            } else {
                //显示输入激活码激活方式
                ViewUtils.hide(it.clQcodeView)

                it.tvNoticeOne.text = it.tvNoticeOne.context.resources
                    .getString(R.string.sdk_yoyo_activate_input_code_tips)
                ViewUtils.hide(it.tvNoticeTwo)
                ViewUtils.hide(it.llActivationNotice)
            }

            // The trial-code button skips code entry, tells the listener, and closes the dialog.
            ViewUtils.setOnClickAction(it.btnTryCode) {
                listener?.onEventTestCode()
                dismissAllowingStateLoss()
            }
        }
    }

    private val filter = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->
            filterChar(
                source,
                start,
                end,
                dest,
                dstart,
                dend
            )
        },
        InputFilter.LengthFilter(12)
    )

    /**
     * An empty string selects the e7e7e7 colour and any other string the 2dbd9b colour, applied to
     * both the cell text and its underline view. The values are colour resource ids that are
     * resolved through App.context.
     */
    private fun setContentStyle(string: String, textView: TextView?, view: View?) {
        textView?.text = string
        val color: Int = if (string.isEmpty()) {
            R.color.sdk_yoyo_color_e7e7e7
        } else {
            R.color.sdk_yoyo_color_2dbd9b
        }
        textView?.setTextColor(
            App.context.resources.getColor(color)
        )
        view?.setBackgroundColor(
            App.context.resources.getColor(color)
        )
    }

    /**
     * The first loop styles the cells that have a character and the second resets the rest. For
     * "ab3", cells 1–3 show a, b and 3 in the filled colour, and cells 4–12 are cleared to grey.
     * An index of 12 or more matches no branch.
     */
    private fun setContentTxt(string: String) {
        binding?.let {
            for (i in string.indices) {
                when (i) {
                    0 -> setContentStyle(string[i].toString(), it.tv1, it.tvLine1)
                    1 -> setContentStyle(string[i].toString(), it.tv2, it.tvLine2)
                    2 -> setContentStyle(string[i].toString(), it.tv3, it.tvLine3)
                    3 -> setContentStyle(string[i].toString(), it.tv4, it.tvLine4)
                    4 -> setContentStyle(string[i].toString(), it.tv5, it.tvLine5)
                    5 -> setContentStyle(string[i].toString(), it.tv6, it.tvLine6)
                    6 -> setContentStyle(string[i].toString(), it.tv7, it.tvLine7)
                    7 -> setContentStyle(string[i].toString(), it.tv8, it.tvLine8)
                    8 -> setContentStyle(string[i].toString(), it.tv9, it.tvLine9)
                    9 -> setContentStyle(string[i].toString(), it.tv10, it.tvLine10)
                    10 -> setContentStyle(string[i].toString(), it.tv11, it.tvLine11)
                    11 -> setContentStyle(string[i].toString(), it.tv12, it.tvLine12)
                }
            }
            for (i in string.length until 12) {
                when (i) {
                    0 -> setContentStyle("", it.tv1, it.tvLine1)
                    1 -> setContentStyle("", it.tv2, it.tvLine2)
                    2 -> setContentStyle("", it.tv3, it.tvLine3)
                    3 -> setContentStyle("", it.tv4, it.tvLine4)
                    4 -> setContentStyle("", it.tv5, it.tvLine5)
                    5 -> setContentStyle("", it.tv6, it.tvLine6)
                    6 -> setContentStyle("", it.tv7, it.tvLine7)
                    7 -> setContentStyle("", it.tv8, it.tvLine8)
                    8 -> setContentStyle("", it.tv9, it.tvLine9)
                    9 -> setContentStyle("", it.tv10, it.tvLine10)
                    10 -> setContentStyle("", it.tv11, it.tvLine11)
                    11 -> setContentStyle("", it.tv12, it.tvLine12)
                }
            }
        }
    }

    /**
     * Returning "" rejects the whole inserted chunk, and null keeps it unchanged. Only the first
     * character of the inserted text is checked, so "-a" is dropped while "a-" is kept.
     */
    private fun filterChar(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 首字符不是数字或字母时丢弃输入
        if (!source.isNullOrEmpty() && !checkCharIsLegal(source[0]))
            return ""

        return null
    }

    private fun checkCharIsLegal(char: Char): Boolean {
        // 只允许数字和字母
        return (char in '0'..'9') || (char in 'a'..'z') || (char in 'A'..'Z')
    }

    /**
     * Focus and the soft keyboard are requested 300 ms later instead of directly inside initView.
     * The activity is read only at that point, and a missing activity or input service skips the
     * keyboard.
     */
    private fun openPan() {
        try {
            val content = binding ?: return
            content.etCode.postDelayed({
                content.etCode.requestFocus()
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                if (imm is InputMethodManager) {
                    imm.showSoftInput(content.etCode, 0)
                }
            }, 300)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Centres the dialog window after the activity is created, overriding whatever gravity the
        // window attributes had.
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    interface ActionActivateListener {
        //验证激活码
        fun onEventActivateCode(code: String)

        //体验码
        fun onEventTestCode()

        //处理激活码状态接口回调
        fun onEventActivateCodeSuccess()
    }


    /**
     * The listener may be null; every call on it is a safe call, so events are then dropped.
     */
    fun setListener(listener: ActionActivateListener?) {
        this.listener = listener
    }

    /**
     * 显示二维码
     */
    private fun showQrCode() {
        // When the device is already flagged as activated, no request is made, so the QR image and
        // timer stay untouched.
        if (Constance.newInstance().isActivateStatusAi) {
            logI("设备已激活，不显示激活二维码")
            return
        }
        // Callbacks on a Stub can run on a binder thread, so the success path posts its view work
        // to the image view. A failure is only logged and leaves the previous image in place.
        YoYoUtils.createQrCodeActivate(
            YoYoCoreActivateRequest(),
            object : IYoYoQrCodeListener.Stub() {
                override fun onEventFailure(reply: YoYoErrorReplay) {
                    logE(reply.message)
                }

                override fun onEventSuccess(reply: YoYoCoreQrCodeActivateInfoReply) {
                    binding?.run {
                        ivQrCode.post {
                            //显示二维码
                            showQrCodeBitmap(reply)
                        }
                    }
                }

            })
    }

    private fun dimQrCode() {
        // DST_IN keeps the image's pixels scaled by the filter's alpha of 0x99 (153 of 255, about
        // 60%), which fades the expired code. The progress bar is shown on top.
        binding?.ivQrCode?.setColorFilter(Color.parseColor("#992DBD9B"), PorterDuff.Mode.DST_IN)
        binding?.pbQrCode?.let { ViewUtils.show(it) }
    }

    private fun showQrCodeBitmap(reply: YoYoCoreQrCodeActivateInfoReply) {
        // A null buffer is passed as an empty string. The image is then shown undimmed and the
        // progress bar hidden, undoing an earlier dimQrCode.
        val decodeByteArray = YoyoFileUtils.base64ToBitmap(reply.buffer ?: "", 0)
        binding?.ivQrCode?.setImageBitmap(decodeByteArray)
        binding?.ivQrCode?.clearColorFilter()
        binding?.pbQrCode?.let { ViewUtils.hide(it) }
        // 二维码20秒后失效
        timer?.timer(20 * 1000L) {
            dimQrCode()
        }
        // The success event is sent only after the image and the expiry timer are in place.
        listener?.onEventActivateCodeSuccess()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // The timer is cancelled after the superclass dismiss.
        timer?.cancel()
        timer = null
    }

    /**
     * Asks for a new QR code through the same path as on open, so it does nothing once the device
     * is flagged as activated.
     */
    fun updateQrCode() {
        showQrCode()
    }
}
