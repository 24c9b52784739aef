package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.layout.v0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import com.garsavel.merchantassistant.R

/**
 * TitleBar 插槽函数的默认实现。
 */
internal object `ComposableSingletons$TitleBarKt` {
    /**
     * 空插槽的默认实现。
     */
    internal val `lambda$_1977109285`: wh.o = androidx.compose.runtime.internal.a_2(
        { rowScope: v0_2, composer: l_2, uInt: Int -> emptyCenterContent(rowScope, composer, uInt) },
        -1977109285,
        false
    )

    /**
     * 空插槽的默认实现。
     */
    internal val `lambda$_1146180988`: wh.o = androidx.compose.runtime.internal.a_2(
        { rowScope: v0_2, composer: l_2, uInt: Int -> emptyRightContent(rowScope, composer, uInt) },
        -1146180988,
        false
    )

    /**
     * 空插槽的默认实现。
     */
    internal val `lambda$_293524053`: wh.o = androidx.compose.runtime.internal.a_2(
        { rowScope: v0_2, composer: l_2, uInt: Int -> emptyLeftContent(rowScope, composer, uInt) },
        -293524053,
        false
    )

    /**
     * 缓存默认标题文本。
     */
    internal val `lambda$_1278146537`: wh.o = androidx.compose.runtime.internal.a_2(
        { rowScope: v0_2, composer: l_2, uInt: Int -> titleContent(rowScope, composer, uInt) },
        -1278146537,
        false
    )

    /**
     * 缓存返回图标的默认实现。
     */
    internal val `lambda$_1133736842`: wh.o = androidx.compose.runtime.internal.a_2(
        { rowScope: v0_2, composer: l_2, uInt: Int -> backIconContent(rowScope, composer, uInt) },
        -1133736842,
        false
    )

    /**
     * 缓存默认搜索/新增区域。
     */
    internal val `lambda$_989327147`: wh.o = androidx.compose.runtime.internal.a_2(
        { rowScope: v0_2, composer: l_2, uInt: Int -> searchAddContent(rowScope, composer, uInt) },
        -989327147,
        false
    )

    /**
     * Against mask 0b10001, the second argument is false only when bit 4 is set and bit 0 is
     * clear. For example, uInt = 16 gives false, while 0 or 17 give true. Every slot below uses
     * the same check.
     */
    private fun backIconContent(rowScope: v0_2, composer: l_2, uInt: Int): kh.j_2 {
        val composerImpl = composer as q_2
        // 参数未变化且允许跳过时，跳过本次重组
        if (composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            val painter = f1.c.q(R.drawable.title_bar_back, composerImpl, 0)
            // c.l with 12f is applied first and y0_2.h with 18f wraps its result. Swapping the
            // nesting changes the modifier order.
            BasicAppBarIcon(
                y0_2.h(
                    androidx.compose.foundation.layout.c.l(androidx.compose.ui.m_2.a, 12f, 0.0F, 2),
                    18f
                ),
                painter,
                null,
                composerImpl,
                0b110,
                0b100
            )
        } else {
            com.garsavel.merchantassistant.R()
        }
        return kh.j_2.a
    }

    private fun emptyLeftContent(rowScope: v0_2, composer: l_2, uInt: Int): kh.j_2 {
        val composerImpl = composer as q_2
        // Both outcomes draw nothing, and only the else call ever runs, so this slot leaves its
        // part of the row empty.
        if (!composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            com.garsavel.merchantassistant.R()
        }
        return kh.j_2.a
    }

    private fun titleContent(rowScope: v0_2, composer: l_2, uInt: Int): kh.j_2 {
        val composerImpl = composer as q_2
        if (composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            // This draws the fixed string "测试标题", so any title bar that keeps this default shows
            // it.
            BasicAppBarTitle(
                "测试标题",
                composerImpl,
                0b110,
                0
            )
        } else {
            com.garsavel.merchantassistant.R()
        }
        return kh.j_2.a
    }

    private fun emptyCenterContent(
        rowScope: v0_2,
        composer: l_2,
        uInt: Int
    ): kh.j_2 {
        val composerImpl = composer as q_2
        // This draws nothing in either case, like emptyLeftContent.
        if (!composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            com.garsavel.merchantassistant.R()
        }
        return kh.j_2.a
    }

    private fun emptyRightContent(
        rowScope: v0_2,
        composer: l_2,
        uInt: Int
    ): kh.j_2 {
        val composerImpl = composer as q_2
        // This draws nothing in either case, like emptyLeftContent.
        if (!composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            com.garsavel.merchantassistant.R()
        }
        return kh.j_2.a
    }

    private fun searchAddContent(
        rowScope: v0_2,
        composer: l_2,
        uInt: Int
    ): kh.j_2 {
        val composerImpl = composer as q_2
        if (composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            val searchPainter = f1.c.q(R.drawable.title_bar_search, composerImpl, 0)
            // horizontalPadding and iconSize are used by both icons, so changing either one alters
            // search and add together.
            val horizontalPadding = 7.5f
            val modifier = androidx.compose.ui.m_2.a
            val paddedModifier = androidx.compose.foundation.layout.c.l(modifier, horizontalPadding, 0.0F, 2)
            val iconSize = 24f
            BasicAppBarIcon(
                y0_2.h(paddedModifier, iconSize),
                searchPainter,
                null,
                composerImpl,
                0b110,
                0b100
            )
            // The add icon is emitted after the search icon, so swapping the two blocks swaps
            // their order.
            val addPainter = f1.c.q(R.drawable.ic_title_add, composerImpl, 0)
            BasicAppBarIcon(
                y0_2.h(
                    androidx.compose.foundation.layout.c.l(modifier, horizontalPadding, 0.0F, 2),
                    iconSize
                ),
                addPainter,
                null,
                composerImpl,
                0b110,
                0b100
            )
        } else {
            com.garsavel.merchantassistant.R()
        }
        return kh.j_2.a
    }
}
