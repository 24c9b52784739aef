/*
 * Guards view clicks against rapid repeats by keeping the last click time and the allowed interval
 * as view tags under two fixed keys. click and clickWithTrigger install a listener that asks
 * clickEnable before running the block; withTrigger sets the interval ahead of click, and
 * refreshLastClickTime restarts the wait without a click.
 */
package com.garsavel.merchantassistant.util.ktExpand

import android.view.View

/**
 *
 * @description:方法扩展区 防止多次点击
 *
 */
// 上次点击时间
internal const val CLICK_TRIGGER = 1123460103

// 点击间隔
internal const val CLICK_TRIGGER_DELAY = 1123461123

// 默认时间间隔
internal const val CLICK_TRIGGER_INTERVAL_DEFAULT: Long = 600

fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener {
        if (clickEnable(this)) block.invoke(it as T)
    }
}

private fun <T : View> clickEnable(view: T): Boolean {
    val currTime = System.currentTimeMillis()
    val interval = getTriggerDelay(view)
    val lastTime = getTriggerLastTime(view)
    var flag = false
    if (currTime - lastTime >= interval) {
        flag = true
    }
    // The time is stored even for rejected clicks, so with a 600 ms interval, taps at 0, 300 and
    // 700 ms run only the first, since 700 minus 300 is under 600.
    setTriggerLastTime(view, currTime)
    return flag
}

private fun <T : View> getTriggerLastTime(view: T): Long {
    return if (view.getTag(CLICK_TRIGGER) != null) view.getTag(CLICK_TRIGGER) as Long else 0L
}

private fun <T : View> setTriggerLastTime(view: T, lastTriggerTime: Long) {
    view.setTag(CLICK_TRIGGER, lastTriggerTime)
}

private fun <T : View> getTriggerDelay(view: T): Long {
    return if (view.getTag(CLICK_TRIGGER_DELAY) != null)
        view.getTag(CLICK_TRIGGER_DELAY) as Long
    else
        CLICK_TRIGGER_INTERVAL_DEFAULT
}

private fun <T : View> setTriggerDelay(view: T, delay: Long) {
    view.setTag(CLICK_TRIGGER_DELAY, delay)

}

fun <T : View> T.refreshLastClickTime() {
    setTriggerLastTime(this, System.currentTimeMillis())
}

fun <T : View> T.withTrigger(delay: Long = CLICK_TRIGGER_INTERVAL_DEFAULT): T {
    setTriggerDelay(this, delay)
    return this
}

fun <T : View> T.clickWithTrigger(time: Long = CLICK_TRIGGER_INTERVAL_DEFAULT, block: (T) -> Unit) {
    setTriggerDelay(this, time)
    setOnClickListener {
        if (clickEnable(this)) block.invoke(it as T)
    }
}
