/*
 * Two stateless wrappers over BarUtils, each acting only on the activity it is given.
 */
package com.garsavel.merchantassistant.util

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils

/**
 * 状态栏颜色和文字颜色
 */
object StatusBarUtil {

    /**
     * Colours the status bar with a colour resource. The bar is drawn as a view tagged
     * "TAG_STATUS_BAR" in the decor view, which BaseActivity hides in landscape.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorResId: Int) {
        // ContextCompat resolves the resource against the activity's theme, so an unknown id
        // throws Resources.NotFoundException.
        BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, colorResId))
    }

    /**
     * @param dark true for dark text and icons on a light status bar
     */
    @JvmStatic
    fun setStatusBarTextColor(activity: Activity, dark: Boolean) {
        BarUtils.setStatusBarLightMode(activity, dark)
    }
}
