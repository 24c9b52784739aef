/*
 * Keeps one cached lambda that forwards its composer and flags to closeIconContent. When the two
 * low flag bits are not exactly 2, closeIconContent passes several values to h_2.c: a painter for
 * the close drawable, a modifier sized 18f, no content description, and a color filter built with
 * m_2 from a fixed tint. Otherwise it only calls R.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.layout.y0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.y_2
import com.garsavel.merchantassistant.R

/**
 * SearchView 插槽函数的默认实现。
 *
 * 主要提供默认的关闭图标样式。
 */
internal object `ComposableSingletons$SearchViewKt` {
    /**
     * 缓存默认关闭图标内容。
     */
    internal val `lambda$_1438684292`: kotlin.jvm.functions.Function2<Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { composer: Composer, uInt: Int -> closeIconContent(composer, uInt) },
        -1438684292,
        false
    )

    private fun closeIconContent(composer: Composer, uInt: Int): kotlin.Unit {
        val composerImpl = composer as Composer
        // 参数未变化且允许跳过时，跳过本次重组
        if (composerImpl.O(uInt and 1, (uInt and 3) != 2)) {
            // The painter is loaded on every pass that gets past the flag check.
            val painter = f1.c.q(R.drawable.close, composerImpl, 0)
            val modifier = y0_2.h(androidx.compose.ui.m_2.a, 18f)
            // The tint is a raw ARGB literal rather than a color resource, so changing the icon's
            // color means editing this number.
            val tintColor = y_2.d(4287532692L)
            androidx.compose.foundation.h_2.c(
                painter,
                null,
                modifier,
                null,
                null,
                0.0F,
                androidx.compose.ui.graphics.m_2(5, tintColor),
                composerImpl,
                1573296,
                56
            )
        } else {
            composerImpl.R()
        }
        return kotlin.Unit
    }
}
