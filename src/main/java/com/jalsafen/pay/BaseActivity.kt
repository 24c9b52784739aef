/*
 * Base screen for payment activities: onCreate runs initData before setting the layout from
 * getResId, then switches to immersive full screen and calls initView last. startCountDown passes
 * XddTimer a show callback routed to showTimerCount and a final callback that logs and calls
 * finishPayView, and loadingStatus pauses or resumes that timer. Both finish and onDestroy hide
 * the loading dialog and stop the timer.
 */
package com.jalsafen.pay

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jalsafen.pay.dialog.Loading
import logging.AppLog
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getResId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    abstract fun showTimerCount(count: Long)
    abstract fun finishPayView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        setContentView(getResId())
        hideBottomUIMenu()
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        finishCountDown()
    }

    /**
     * Cleanup also runs here, so the dialog and countdown stop as soon as finish is called rather
     * than waiting for onDestroy.
     */
    override fun finish() {
        super.finish()
        hideLoading()
        finishCountDown()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is swallowed
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    /**
     * Returns true only when a new orientation was requested; for example port=true while already
     * portrait requests nothing and returns false.
     */
    internal fun changeAtyOrientation(port: Boolean): Boolean {
        return if (port) {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                true
            } else false
        } else {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                true
            } else false
        }
    }

    /**
     * 显示全屏
     */
    private fun hideBottomUIMenu() {
        // The flags are assigned, not OR-ed with the current value, so any visibility flags set
        // earlier are replaced.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * 显示加载中
     */
    fun showLoading(msg: String = "付款中...") {
        Loading.show(this, msg)
    }

    /**
     * 隐藏加载中
     */
    fun hideLoading() {
        Loading.hide()
    }

    /**
     * The default 121000 ms is 121 seconds; enable is passed to XddTimer unchanged.
     */
    internal fun startCountDown(millisInFuture: Long = 121000, enable: Boolean = true) {
        XddTimer.start(
            enable, millisInFuture,
            show = { showTimerCount(it) }
        ) { AppLog.log("倒计时结束"); finishPayView() }
    }

    private fun finishCountDown() {
        XddTimer.finish()
    }

    /**
     * Defaults to false, so a call with no argument resumes the timer.
     */
    internal fun loadingStatus(show: Boolean = false) {
        if (show) XddTimer.pause() else XddTimer.resume()
    }
}
