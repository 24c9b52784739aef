/*
 * Builds a SpannableStringBuilder that holds text and then highlight, and colours only the
 * appended part with the colour that the theme attribute theme_main_color resolves to.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

object TextHelper {
    /** Shows [text] followed by [highlight], the highlighted part in the theme's main colour. */
    @JvmStatic
    fun setHighlightText(text: String, highlight: String?, view: TextView) {
        val builder = SpannableStringBuilder(text)
        // The span starts where text ends: for text "Total: " and highlight "12" it covers indices
        // 7 to 9.
        val start = builder.length
        builder.append(highlight ?: "")
        val color = ContextCompat.getColor(
            view.context,
            ThemeUtil.getThemeCustomResId(view.context, R.attr.theme_main_color)
        )
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = builder
    }
}
