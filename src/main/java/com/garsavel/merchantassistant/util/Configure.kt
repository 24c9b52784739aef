/*
 * Reads screen measurements: the usable width, the real display height and the system density.
 */
package com.garsavel.merchantassistant.util

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ScreenUtils
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import app.config.CartPrefs
object Configure {
    @JvmStatic
    fun getScreenWidth(): Int = if (FreshWeighConfig.isFreshWeight || CartPrefs.screenOrientation) {
            ScreenUtils.getScreenWidth() / 2
        } else {
            ScreenUtils.getScreenWidth()
        }
    @JvmStatic
    fun getScreenHeight(): Int {
            val wm =
                Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    ?: return -1
            val point = Point()
            // getRealSize includes system bars, so this can be larger than the app's window
            // height.
            wm.defaultDisplay.getRealSize(point)
            return point.y
        }
    @JvmStatic
    val densityDpi: Int
        get() = Resources.getSystem().displayMetrics.densityDpi
}
