/*
 * Wraps DrawerLayout with a flag that switches its touch handling on or off. While the flag is
 * set, interception and touch handling go to DrawerLayout. While it is cleared, neither method
 * takes the event, so it stays with children and parents. The flag starts enabled and changes only
 * through setGestureEnabled.
 */
package com.garsavel.merchantassistant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 可关闭侧滑手势的抽屉容器：
 * - 默认保持 DrawerLayout 的手势行为
 * - 通过 setGestureEnabled 关闭后，不再拦截或消费触摸事件
 */
class NoSwipeDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    private var gestureEnabled = true

    /**
     * 处理触摸拦截逻辑，未开启手势模式时不拦截事件。
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (gestureEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            // 禁用手势时不拦截，事件交给子 View 处理
            false
        }
    }

    /**
     * 处理触摸事件，开启手势时消费事件，禁用手势时不消费。
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (gestureEnabled) {
            super.onTouchEvent(ev)
            // Returns true whatever super returned, so once this view receives a gesture's down
            // event it keeps getting the rest of that gesture.
            true
        } else {
            false
        }
    }

    /**
     * 手势开关。
     *
     * @param enabled true 表示允许系统默认滑动，false 表示完全禁用侧滑
     */
    fun setGestureEnabled(enabled: Boolean) {
        gestureEnabled = enabled
    }
}
