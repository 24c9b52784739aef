/*
 * Asks for free text in a dialog sized to part of the screen and passes the entered text to a
 * callback. The private constructor means instances come from Builder, which fills one Config and
 * hands that same object to the dialog; init copies the Config into the views, wires the buttons,
 * then focuses the input and requests the keyboard.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.garsavel.merchantassistant.databinding.DialogInputVoiceTextBinding
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.Configure
import toast.ToastUtils2

/**
 * 带语音输入的对话框
 */
class InputTextRecognizeDialog private constructor(
    context: Context,
    private val config: Config,
) :
    AbsDialog<DialogInputVoiceTextBinding>(context) {

    /**
     * Takes precedence over config.callback: init copies the Config callback only while this is
     * still null.
     */
    private var mCallback: ((String) -> Unit)? = null // 点击确定按钮的回调,带一个String参数,String为该对话框中输入框输入的文本

    /**
     * 配置类
     * @param title 对话框标题
     * @param hint 输入框默认提示语
     * @param inputType 输入框输入类型
     * @param callback 点击确定按钮的回调,带一个String参数,String为该对话框中输入框输入的文本
     */
    data class Config(
        var title: String = "语音录入",
        var hint: String = "示例:苹果五斤，葡萄6斤",
        var inputType: Int = InputType.TYPE_CLASS_TEXT,
        var callback: ((String) -> Unit)? = null
    ) {
    }

    /**
     * 建造器
     * 通过该类的各种设置后-最后`build()`方法,获得该对话框类
     */
    class Builder(private val context: Context) {
        /**
         * build passes this same object to the dialog rather than a copy.
         */
        private val config = Config()
        fun setTitle(title: String) = apply {
            config.title = title
        }

        fun setInputHint(hint: String) = apply {
            config.hint = hint
        }

        fun setInputType(type: Int) = apply {
            config.inputType = type
        }

        fun setCallBack(callback: (String) -> Unit) = apply {
            config.callback = callback
        }

        fun build() = InputTextRecognizeDialog(context, config)
    }

    /**
     * 设置EditText获取焦点并且软键盘弹出
     */
    private fun setfocus(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Requests that the soft keyboard be shown when the dialog window gains input focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun init() {
        mBinding.tvTitle.text = config.title
        mBinding.edtInput.hint = config.hint
        mBinding.edtInput.inputType = config.inputType
        if (mCallback == null) {
            mCallback = config.callback
        }
        mBinding.ivClose.setOnClickListener {
            this.dismiss()
        }
        mBinding.btnConfirm.setOnClickListener {
            // Only an empty string is rejected; text made of spaces passes and reaches the
            // callback untrimmed.
            if (mBinding.edtInput.text.toString().isEmpty()) {
                ToastUtils2.show("请输入内容!")
                return@setOnClickListener
            }
            // Checked after the empty test, so taps on an empty field still show the toast.
            if (ButtonUtils.isLongFastClick()) {
                return@setOnClickListener
            }
            // Confirm does not dismiss; the caller decides, and can call clearText to reuse the
            // dialog.
            mCallback?.invoke(mBinding.edtInput.text.toString())
        }
        setfocus(mBinding.edtInput)
    }

    override fun generateParams(): ViewGroup.LayoutParams {
        // Width is 85 percent of the screen, e.g. 1080 px gives 918, and the height fits the
        // content.
        val params =
            ViewGroup.LayoutParams((Configure.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return params
    }

    /**
     * 设置点击确定按钮的回调
     */
    fun setCallBack(str: (String) -> Unit): InputTextRecognizeDialog {
        mCallback = str
        return this
    }

    /**
     * 清空输入框文本
     */
    fun clearText() {
        mBinding.edtInput.setText("")
    }
}
