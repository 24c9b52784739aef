/*
 * Keeps one app-wide countdown. start replaces any running TimerCount, and its tick callback
 * stores the remaining milliseconds in count. pause followed by resume then builds a new timer
 * from that stored count.
 */
package com.jalsafen.pay

object XddTimer {
    private var timerCount: TimerCount? = null
    var count = 0L
    var timerCountFinish = false
    private var timerCountPause = false
    /**
     * Defaults to 121000 ms (120 s plus 1 s); resume falls back to this value when count is zero.
     */
    private var initialMillisInFuture = (120 * 1000 + 1000).toLong()
    var show: ((Long) -> Unit)? = null
    var finish: (() -> Unit)? = null

    fun start(enable: Boolean = true, millisInFuture: Long = (120 * 1000 + 1000).toLong(),
              countDownInterval: Long = 1000, show: ((Long) -> Unit)? = this.show,
              finish: (() -> Unit)? = this.finish) {
        this.show = show
        this.finish = finish
        initialMillisInFuture = millisInFuture
        timerCountFinish = false
        timerCountPause = false
        XddTimer.count = millisInFuture
        // Any earlier timer is cancelled first so it cannot keep firing after being replaced.
        timerCount?.cancel()
        if (enable) {
            timerCount = TimerCount(millisInFuture, countDownInterval,{ remainingTicks: Long ->
                XddTimer.count = remainingTicks * countDownInterval
                // The callback reads the field rather than the parameter, so a later change to
                // show, or finish() clearing it, takes effect on the next tick.
                XddTimer.show?.invoke(remainingTicks)
            }) {
                timerCountFinish = true
                XddTimer.finish?.invoke()
                }.also( {it.start()} )
        }
    }


    fun pause() {
        if (!timerCountPause) {
            timerCountPause = true
            timerCount?.cancel()
        }
    }

    fun resume() {
        if (timerCountPause && !timerCountFinish) {
            timerCount?.cancel()
            // Omitting show and finish makes them default to the current fields, and the interval
            // reverts to the 1000 ms default.
            start(millisInFuture = if(count>0) count else initialMillisInFuture)
            timerCountPause = false
        }
    }

    fun finish() {
        if (!timerCountFinish) {
            timerCount?.cancel()
            timerCount = null
            finish = null
            show = null
        }
    }
}
