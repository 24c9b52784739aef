package com.jalsafen.pay

import android.os.CountDownTimer

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * CountDownTimer that forwards each tick and the finish to the given functions.
 */
class TimerCount(private val millisInFuture: Long, private val countDownInterval: Long,
                 private val show: Function1<Any?, Any?>, private val finish: Function0<Any?>) :
        CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        finish()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down. Example: 299500 / 1000 = 299.
        show(millisUntilFinished/countDownInterval)
    }

}
