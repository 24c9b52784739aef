/*
 * Keeps six cached slot lambdas for a title bar, each taking a RowScope, the composer and flags.
 * Three of them emit nothing. The others show the fixed title "测试标题", a back icon, or a search
 * icon followed by an add icon. All six private functions test the same mask 0b10001, so O's
 * second argument is false only when those bits read exactly 0b10000. The field comments call the
 * three empty lambdas left, center and right slots, but their bodies are identical. rowScope is
 * not read anywhere here.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.y0_2
import androidx.compose.runtime.Composer
import com.garsavel.merchantassistant.R

/**
 * TitleBar 插槽函数的默认实现。
 */
internal object `ComposableSingletons$TitleBarKt` {
    /**
     * 空插槽的默认实现。
     */
    internal val `lambda$_1977109285`: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { rowScope: RowScope, composer: Composer, uInt: Int -> emptyCenterContent(rowScope, composer, uInt) },
        -1977109285,
        false
    )

    /**
     * 空插槽的默认实现。
     */
    internal val `lambda$_1146180988`: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { rowScope: RowScope, composer: Composer, uInt: Int -> emptyRightContent(rowScope, composer, uInt) },
        -1146180988,
        false
    )

    /**
     * 空插槽的默认实现。
     */
    internal val `lambda$_293524053`: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { rowScope: RowScope, composer: Composer, uInt: Int -> emptyLeftContent(rowScope, composer, uInt) },
        -293524053,
        false
    )

    /**
     * 缓存默认标题文本。
     */
    internal val `lambda$_1278146537`: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { rowScope: RowScope, composer: Composer, uInt: Int -> titleContent(rowScope, composer, uInt) },
        -1278146537,
        false
    )

    /**
     * 缓存返回图标的默认实现。
     */
    internal val `lambda$_1133736842`: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { rowScope: RowScope, composer: Composer, uInt: Int -> backIconContent(rowScope, composer, uInt) },
        -1133736842,
        false
    )

    /**
     * 缓存默认搜索/新增区域。
     */
    internal val `lambda$_989327147`: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { rowScope: RowScope, composer: Composer, uInt: Int -> searchAddContent(rowScope, composer, uInt) },
        -989327147,
        false
    )

    /**
     * Loads title_bar_back, passes the base modifier and 12f to c.l, then sizes the result to 18f
     * with y0_2.h. It hands that modifier and the painter to BasicAppBarIcon with a null third
     * argument and the flags 0b110 and 0b100.
     */
    private fun backIconContent(rowScope: RowScope, composer: Composer, uInt: Int): kotlin.Unit {
        val composerImpl = composer as Composer
        // 参数未变化且允许跳过时，跳过本次重组
        if (composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            val painter = f1.c.q(R.drawable.title_bar_back, composerImpl, 0)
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
            composerImpl.R()
        }
        return kotlin.Unit
    }

    /**
     * Produces nothing in either branch beyond the R call when O is false, yet it still runs the
     * same flag check as the other slots.
     */
    private fun emptyLeftContent(rowScope: RowScope, composer: Composer, uInt: Int): kotlin.Unit {
        val composerImpl = composer as Composer
        if (!composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            composerImpl.R()
        }
        return kotlin.Unit
    }

    /**
     * The title is a fixed literal rather than a parameter, so every use of this default shows the
     * same text.
     */
    private fun titleContent(rowScope: RowScope, composer: Composer, uInt: Int): kotlin.Unit {
        val composerImpl = composer as Composer
        if (composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            BasicAppBarTitle(
                "测试标题",
                composerImpl,
                0b110,
                0
            )
        } else {
            composerImpl.R()
        }
        return kotlin.Unit
    }

    /**
     * The body is identical to emptyLeftContent and emptyRightContent.
     */
    private fun emptyCenterContent(
        rowScope: RowScope,
        composer: Composer,
        uInt: Int
    ): kotlin.Unit {
        val composerImpl = composer as Composer
        if (!composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            composerImpl.R()
        }
        return kotlin.Unit
    }

    /**
     * The body is identical to the other empty slots; only its key, -1146180988, differs.
     */
    private fun emptyRightContent(
        rowScope: RowScope,
        composer: Composer,
        uInt: Int
    ): kotlin.Unit {
        val composerImpl = composer as Composer
        if (!composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            composerImpl.R()
        }
        return kotlin.Unit
    }

    /**
     * Builds the padded, sized modifier twice with the same 7.5f padding and 24f size, so both
     * icons get identical spacing and size. The search icon is emitted before the add icon.
     */
    private fun searchAddContent(
        rowScope: RowScope,
        composer: Composer,
        uInt: Int
    ): kotlin.Unit {
        val composerImpl = composer as Composer
        if (composerImpl.O(uInt and 1, (uInt and 0b10001) != 0b10000)) {
            val searchPainter = f1.c.q(R.drawable.title_bar_search, composerImpl, 0)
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
            // The add icon loads its own painter, but its modifier chain repeats the search icon's
            // exactly. A size change must therefore be made in both places, or through the shared
            // iconSize.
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
            composerImpl.R()
        }
        return kotlin.Unit
    }
}
