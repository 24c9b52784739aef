/*
 * Turns an Android color resource id into a Compose Color by reading the resource's ARGB int
 * through getKMColor. ThemeColor is the same call under a capitalised name for composable code.
 */
package colors

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import com.garsavel.merchantassistant.util.ktExpand.getKMColor

/**
 * Compose 颜色：取颜色资源的值，可在组合函数内外使用。
 */
object ComposeColorHelper {

    @JvmStatic
    fun color(@ColorRes colorId: Int): Color = Color(getKMColor(colorId))
}

/** Compose 颜色：颜色资源的值（同 ComposeColorHelper.color）。 */
fun ThemeColor(@ColorRes colorId: Int): Color = ComposeColorHelper.color(colorId)
