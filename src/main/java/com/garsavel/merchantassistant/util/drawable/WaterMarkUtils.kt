/*
 * Puts a watermark over an Activity's screen. A WaterMarkDrawable is built from the text, angle
 * and font size and colored. It becomes the background of a full-size FrameLayout that is added to
 * the content view.
 */
package com.garsavel.merchantassistant.util.drawable

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garsavel.merchantassistant.ui.view.decoration.WaterMarkDrawable

/**
 * 水印工具类
 */
class WaterMarkUtils private constructor(){
    companion object {

        @JvmStatic
        val instance: WaterMarkUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WaterMarkUtils() }
    }


    /**
     * 在 Activity 的内容区上方铺一层水印
     */
    fun showWatermark(
        activity: Activity,
        content: String,
        degrees: Float,
        fontSize: Int,
        textColor: Int = Color.parseColor("#50E5D7D7"),
        drawableColor: Int = Color.parseColor("#40F3F5F9"),
    ) {
        // The default colors carry an alpha byte, so the mark is semi-transparent.
        val drawable = WaterMarkDrawable(activity, content, degrees, fontSize)
        drawable.setDrawColor(drawableColor)
        drawable.setTextColor(textColor)

        val mContentView: ViewGroup = activity.findViewById(android.R.id.content)
        val mWatermarkLayout = FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            background = drawable
        }
        // As the last child, the layer draws over the existing content. Each call adds another
        // layer, so repeated calls stack watermarks.
        mContentView.addView(mWatermarkLayout)
    }
}
