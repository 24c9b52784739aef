/*
 * Reads one theme attribute from the context's theme and falls back to R.color.white. Each method
 * obtains a one-element TypedArray, reads index 0 and recycles it before returning.
 */
package com.garsavel.merchantassistant.util.theme

import android.content.Context
import android.graphics.Color

import com.garsavel.merchantassistant.R

/**
 * 获取主题对应的自定义属性
 */
object ThemeUtil {

    /**
     * 根据themeId获取主题的自定义
     * @param context 上下文context
     * @param themeId 主题Id
     * @return 颜色值或资源id
     */
    fun getCustomBackground(context: Context, themeId: Int): Any {
        val typedArray = context.obtainStyledAttributes(intArrayOf(themeId))
        // The result is a color value when getColor succeeds, or a resource id when it throws.
        // When the attribute is absent, the result is the R.color.white id, not the color itself.
        val resId =  if (typedArray.hasValue(0)) {
            try{
                typedArray.getColor(0, Color.WHITE)
            }catch (e: Exception){
                typedArray.getResourceId(
                    0,
                    R.color.white
                )
            }
        } else {
            R.color.white
        }
        typedArray.recycle()
        return resId
    }


    /**
     * 根据themeId获取主题的自定义
     * @param context 上下文context
     * @param themeId 主题Id
     * @return 资源id
     */
    fun getThemeCustomResId(context: Context, themeId: Int): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(themeId))
        // There is no hasValue check here, so a missing attribute returns R.color.white.
        val resId: Int = typedArray.getResourceId(0, R.color.white)
        typedArray.recycle()
        return resId
    }

}
