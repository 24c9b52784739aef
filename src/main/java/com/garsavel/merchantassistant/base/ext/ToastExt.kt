package com.garsavel.merchantassistant.base.ext

import toast.ToastUtils2
import com.blankj.utilcode.util.VibrateUtils

/**
 * 显示一个短时间的Toast
 * @param msg Toast的消息内容
 */
fun showShortToast(msg: CharSequence?) {
    // Null or empty messages are dropped silently, so callers can pass unchecked text.
    if (!msg.isNullOrEmpty()) ToastUtils2.showShort(msg)
}

/**
 * 显示一个Toast
 * @param msg Toast的消息内容
 */
fun showToast(msg: CharSequence?) {
    if (!msg.isNullOrEmpty()) ToastUtils2.show(msg)
}

/**
 * 显示一个Toast
 * @param msg Toast的消息内容
 */
fun showToastWithVibrator(msg: CharSequence?) {
    // Vibration happens only when a message will actually be shown.
    if (!msg.isNullOrEmpty()) {
        // 有消息就震动一下
        VibrateUtils.vibrate(200L)
        ToastUtils2.show(msg)
    }
}
