/*
 * Holds a single shared loading dialog: show builds it only when none exists, so a later msg or
 * context is ignored until hide dismisses and clears it.
 */
package com.jalsafen.pay.dialog

import android.content.Context

object Loading {

    /**
     * 加载中对话框
     */
    private var loadingMsg: LoadingDialog? = null

    /**
     * 显示加载中
     *
     * @param context 代码操作上下文
     * @param msg 显示加载文字
     */
    fun show(context: Context, msg: String = "付款中...") {
        if (loadingMsg == null) {
            loadingMsg = LoadingDialog(context, msg)
        }
        loadingMsg?.show()
    }

    /**
     * 隐藏加载中
     */
    fun hide() {
        loadingMsg?.dismiss()
        loadingMsg = null
    }

}
