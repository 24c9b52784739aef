/*
 * Keeps one cached lambda that forwards the composer and its flag integer to closeIconContent
 * under the fixed key 1742840149. When the flag check passes, closeIconContent hands m0.a three
 * things: a painter for ic_close_svg, the text "关闭" and the main_text_color resource. It attaches
 * no click handling.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.runtime.Composer
import com.garsavel.merchantassistant.R

/**
 * ComposeBottomDialog 插槽函数的默认实现。
 */
internal object `ComposableSingletons$ComposeBottomDialogKt` {
    /**
     * 默认关闭图标的缓存实例。
     *
     * 这里用 ComposableLambda 缓存默认实现，避免重复创建相同 lambda。
     */
    internal val `lambda$1742840149`: kotlin.jvm.functions.Function2<Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { composer: Composer, uInt: Int -> closeIconContent(composer, uInt) },
        1742840149,
        false
    )

    /**
     * 绘制默认关闭图标。
     *
     * 这里只是一个最基础的 Icon 展示，不包含点击行为。
     */
    private fun closeIconContent(composer: Composer, uInt: Int): kotlin.Unit {
        // O's second argument is false only when the two low bits of uInt read exactly 2. For
        // example, uInt = 2 gives (2 and 3) = 2, so false, while 0 or 3 give true. Bit 0 is passed
        // on its own as the first argument.
        val composerImpl = composer as Composer
        // 参数未变化且允许跳过时，跳过本次重组
        if (composerImpl.O(uInt and 1, (uInt and 3) != 2)) {
            androidx.compose.material3.m0.a(
                f1.c.q(R.drawable.ic_close_svg, composerImpl, 0),
                "关闭",
                null,
                dk.g.d(R.color.main_text_color, composerImpl),
                composerImpl,
                48,
                4
            )
        } else {
            // This branch runs only when O returns false, so no icon call is made on that pass.
            composerImpl.R()
        }
        return kotlin.Unit
    }
}
