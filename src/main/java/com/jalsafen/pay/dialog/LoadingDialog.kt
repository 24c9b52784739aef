/*
 * Shows a centred, wrap-content dialog with a message text that the user cannot cancel; the layout
 * is applied inside show, after the window is shown, and KmTool helpers are applied to the window
 * before and after showing.
 */
package com.jalsafen.pay.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.jalsafen.pay.R
import com.jalsafen.pay.utils.KmTool

/**
 * 跟Android代码环境相关的全局页面loading
 * 等待提示
 */
internal class LoadingDialog(context: Context, private val msg: String) : Dialog(context, R.style.CustomLoadingDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    //设置dialog居中
    private fun inflateDialogView() {
        setContentView(R.layout.load_dialog)
        setCanceledOnTouchOutside(false)
        // The back key and outside taps cannot close it, so it must be dismissed in code.
        setCancelable(false)
        val window = window
        if (window != null) {
            val params = this.window?.attributes
            params?.width = WindowManager.LayoutParams.WRAP_CONTENT
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setGravity(Gravity.CENTER)
        }
        findViewById<TextView>(R.id.tv_loading)?.text = msg
    }

    override fun show() {
        window?.let { KmTool.focusNotAle(it) }
        super.show()
        // The content view and window attributes are set after super.show(), so every show sets
        // the layout and message text again.
        inflateDialogView()
        window?.let {
            KmTool.hideBottomUIMenu(it)
            KmTool.clearFocusNotAle(it)
        }
    }
}
