/*
 * Holds two lambda values, each made by a_2 from a ComposableScreenDispatcher with its own index
 * and a numeric key. Two functions each write a fixed Chinese label through s1_2.b using the given
 * Composer. Each function first masks the changed flags and passes the result to
 * boundsCalculator.O. When O returns false, the function calls R instead of writing the label.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.s1_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.y_2

import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.ui.ComposableScreenDispatcher

import m1.j0_2

import q1.k_2

/**
 * ComposableSingletons - 存储可组合函数 lambda 的单例对象
 */
object ComposableSingletons {

    /**
     * lambda1366454321 - "立即充值"按钮内容的 lambda
     */
    internal val lambda1366454321 = a_2(
        ComposableScreenDispatcher(5),
        1366454321,
        false
    )

    /**
     * lambda105246031 - "账单明细"按钮内容的 lambda
     */
    internal val lambda105246031 = a_2(
        ComposableScreenDispatcher(6),
        105246031,
        false
    )

    /**
     * instantRechargeButton - "立即充值"按钮的文字内容
     */
    fun instantRechargeButton(
        scope: RowScope,
        boundsCalculator: Composer,
        changed: Int
    ) {
        // Keeps bits 0 and 4 of changed: for example, changed 0x10 gives 16, so O receives false
        // as its second argument, while 0x11 gives 17 and true.
        val i = changed and 0x11
        if (boundsCalculator.O(changed and 1, i != 16)) {
            val textSizeOffset = 16.sp
            val spacingLetter = 23.sp
            val spacingParagraph = k_2(400)
            // This label passes its size, spacing and k_2 values only inside the j0_2 argument and
            // leaves the matching direct slots of s1_2.b empty.
            s1_2.b(
                "立即充值",
                null,
                0,
                0,
                null,
                null,
                0,
                null,
                0,
                0,
                false,
                0,
                0,
                j0_2(
                    y_2.d(4294967295),
                    textSizeOffset,
                    spacingParagraph,
                    0L,
                    3,
                    spacingLetter,
                    16613368
                ),
                boundsCalculator,
                6,
                0,
                131070
            )
        } else {
            boundsCalculator.R()
        }
    }

    /**
     * billDetailButton - "账单明细"按钮的文字内容
     */
    fun billDetailButton(
        scope: RowScope,
        boundsCalculator: Composer,
        changed: Int
    ) {
        val i = changed and 0x11
        if (boundsCalculator.O(changed and 1, i != 16)) {
            val textSizeOffset = 14.sp
            val spacingLetter = 20.sp
            val spacingParagraph = k_2(400)
            // Unlike instantRechargeButton, this label passes its y_2 value, 14.sp, the k_2 result
            // and 20.sp in s1_2.b's own argument slots, and gives null where the other passes
            // j0_2.
            s1_2.b(
                "账单明细",
                null,
                y_2.d(3439329279),
                textSizeOffset,
                null,
                spacingParagraph,
                0,
                null,
                spacingLetter,
                0,
                false,
                0,
                0,
                null,
                boundsCalculator,
                1597830,
                48,
                260010
            )
        } else {
            boundsCalculator.R()
        }
    }
}
