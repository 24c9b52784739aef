/*
 * Adapts CountDownTimer to callbacks: each tick passes show the remaining time divided by
 * countDownInterval, truncated (4500 ms at 1000 gives 4), and finish runs at the end.
 */
package com.jalsafen.pay

import android.os.CountDownTimer


class TimerCount(private val millisInFuture: Long, private val countDownInterval: Long,
                 private val show: (Long) -> Unit, private val finish: () -> Unit) :
        CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        finish()
    }

    override fun onTick(millisUntilFinished: Long) {
        show(millisUntilFinished/countDownInterval)
    }

}
