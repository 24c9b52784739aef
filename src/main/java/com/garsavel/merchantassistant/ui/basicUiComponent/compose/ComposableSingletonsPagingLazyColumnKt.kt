/*
 * Holds two cached footer lambdas for a paging list, one with the text "加载中..." and one with
 * "暂无更多数据". Both show 12sp text in the explanatory_text color. The first field calls
 * loadingItemContent and the second calls noMoreDataItemContent, and those two functions differ
 * only in their string. Each body runs the same steps in a fixed order on one composer. It builds
 * a modifier and a measure policy, then calls a0. It next either passes the factory to l or calls
 * k0, then writes the measure policy, local map, key hash and modifier through b_2.y. Last it
 * emits the text and calls q(true).
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.y0_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.Composer
import com.garsavel.merchantassistant.R

/**
 * PagingLazyColumn 插槽函数的默认实现。
 *
 * 统一提供“加载中、暂无更多数据”等默认底部尾项 UI。
 */
internal object `ComposableSingletons$PagingLazyColumnKt` {
    /**
     * 缓存“加载中”的默认底部尾项样式。
     */
    internal val `lambda$2065252440`: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { itemScope: d_2, composer: Composer, changed: Int -> loadingItemContent(itemScope, composer, changed) },
        2065252440,
        false
    )

    /**
     * With mask 17 (bits 0 and 4), O's second argument is false only when those bits read exactly
     * 16. For example, changed = 16 gives false, while 0 or 17 give true. itemScope is never read.
     */
    private fun noMoreDataItemContent(
        itemScope: d_2,
        composer: Composer,
        changed: Int
    ): kotlin.Unit {
        val composerImpl = composer as Composer
        // 参数未变化且允许跳过时，跳过本次重组
        if (composerImpl.O(changed and 1, (changed and 17) != 16)) {
            val modifier = androidx.compose.foundation.layout.c.l(y0_2.a, 0.0F, 10f, 1)
            // 居中对齐的布局容器：创建或复用节点，并写入测量策略、组合局部值和修饰符
            val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c.e, false)
            val compoundKey = composerImpl.T
            // Folds the Long compound key into an Int by XORing its high 32 bits into its low 32
            // bits. For example, 0x0000000100000002 becomes 1 xor 2 = 3. The later check compares
            // against this value.
            val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val factory = androidx.compose.ui.node.g.b
            composerImpl.a0()
            // When S is true, the factory goes to l; otherwise k0 is called. The same flag later
            // forces the key-hash write.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.b_2.y(composerImpl, measurePolicy, androidx.compose.ui.node.g.e)
            androidx.compose.runtime.b_2.y(composerImpl, localMap, androidx.compose.ui.node.g.d)
            val setKeyHash = androidx.compose.ui.node.g.f
            // D runs when S is true or when L() differs from keyHash, so a matching hash on the
            // other path skips the write.
            if (composerImpl.S || composerImpl.L() != keyHash) {
                a.a_2.D(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // The modifier is written after the measure policy, locals and key hash, in the same
            // order on every pass.
            androidx.compose.runtime.b_2.y(composerImpl, materializedModifier, androidx.compose.ui.node.g.c)
            // Only the text, the color, the 12sp size and the composer vary; the other arguments
            // are zero, false or null. The flags 24582, 0 and 262122 must stay in step with which
            // of those arguments are set.
            val fontSize = 12.sp
            s1_2.b(
                "暂无更多数据",
                null,
                dk.g.d(R.color.explanatory_text, composerImpl),
                fontSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                24582,
                0,
                262122
            )
            // Matches the a0() call above. Both sit in the same branch, so whenever one runs the
            // other does too.
            composerImpl.q(true)
        } else {
            composerImpl.R()
        }
        return kotlin.Unit
    }

    /**
     * 缓存“暂无更多数据”的默认底部尾项样式。
     */
    internal val `lambda$_1000522144`: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { itemScope: d_2, composer: Composer, changed: Int -> noMoreDataItemContent(itemScope, composer, changed) },
        -1000522144,
        false
    )

    /**
     * This is the same sequence as noMoreDataItemContent except for the "加载中..." string. Editing
     * one footer's layout without the other makes the two footers look different.
     */
    private fun loadingItemContent(
        itemScope: d_2,
        composer: Composer,
        changed: Int
    ): kotlin.Unit {
        val composerImpl = composer as Composer
        // 参数未变化且允许跳过时，跳过本次重组
        if (composerImpl.O(changed and 1, (changed and 17) != 16)) {
            val modifier = androidx.compose.foundation.layout.c.l(y0_2.a, 0.0F, 10f, 1)
            // 居中对齐的布局容器：创建或复用节点，并写入测量策略、组合局部值和修饰符
            val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c.e, false)
            val compoundKey = composerImpl.T
            // This is the same fold as above: a compound key of 0x0000000500000005 gives 5 xor 5 =
            // 0.
            val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val factory = androidx.compose.ui.node.g.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.b_2.y(composerImpl, measurePolicy, androidx.compose.ui.node.g.e)
            androidx.compose.runtime.b_2.y(composerImpl, localMap, androidx.compose.ui.node.g.d)
            val setKeyHash = androidx.compose.ui.node.g.f
            if (composerImpl.S || composerImpl.L() != keyHash) {
                a.a_2.D(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.y(composerImpl, materializedModifier, androidx.compose.ui.node.g.c)
            val fontSize = 12.sp
            s1_2.b(
                "加载中...",
                null,
                dk.g.d(R.color.explanatory_text, composerImpl),
                fontSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                24582,
                0,
                262122
            )
            composerImpl.q(true)
        } else {
            composerImpl.R()
        }
        return kotlin.Unit
    }
}
