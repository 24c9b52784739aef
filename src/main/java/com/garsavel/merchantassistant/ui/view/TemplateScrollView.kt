/*
 * A ScrollView that intercepts every move for scrolling while isSelectedView is false, and lets
 * moves pass to its children while true; other actions keep the default handling.
 */
package com.garsavel.merchantassistant.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class TemplateScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {
    var isSelectedView: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_MOVE) {
            // 判断当前事件是否应该被拦截
            return !isSelectedView
        }

        return super.onInterceptTouchEvent(ev)
    }
}
