/*
 * Holds two cached slot lambdas for a swipeable row. Each takes a column scope, an index, the
 * composer and flags. The first renders a ShelvesInventoryListItem from mockShelvesInventoryList
 * at that index. The second builds a container with s_2.e and y_2.a and places the text "删除" in
 * s_2.d inside it. Only the first lambda reads the index, so only it fills in the index bits of
 * its flags before the check.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.y_2
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.mockShelvesInventoryList
import kotlin.jvm.functions.Function4

/**
 * SwipeItem 插槽函数的默认实现。
 *
 * 目前主要提供：
 * 1. `swipeListItemContent`：默认列表项内容
 * 2. `deleteButtonContent`：默认删除按钮
 */
internal object `ComposableSingletons$SwipeItemKt` {
    /**
     * 缓存默认列表项内容。
     *
     * 按索引显示模拟货架盘点数据的列表项。
     */
    internal val `lambda$306910940`: Function4<Any?, Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { columnScope: androidx.compose.foundation.layout.p_2, index: Int, composer: Composer, uInt: Int ->
            swipeListItemContent(columnScope, index, composer, uInt)
        },
        306910940,
        false
    )

    private fun swipeListItemContent(
        columnScope: androidx.compose.foundation.layout.p_2,
        index: Int,
        composer: Composer,
        uInt: Int
    ): kotlin.Unit {
        var uInt = uInt
        val composerImpl = composer as Composer
        // 索引参数的变化状态尚未确定时，根据索引是否变化补充标记位
        if ((uInt and 0x30) == 0) {
            // Bits 4 and 5 (mask 0x30) carry the index's change state. When both are zero,
            // e(index) decides: true adds 32 and false adds 16. For example, uInt = 0 with e
            // returning false becomes 16.
            uInt = uInt or if (composerImpl.e(index)) 32 else 16
        }
        // With mask 0x91 (bits 0, 4 and 7), O's second argument is false only at exactly 144. The
        // 16 from above gives 16 != 144, so true, while 144 gives false.
        if (composerImpl.O(uInt and 1, (uInt and 0x91) != 144)) {
            // The row always comes from mockShelvesInventoryList, whatever data the caller holds.
            // The trailing 0 and 2 are passed unchanged.
            ShelvesInventoryListItem(
                mockShelvesInventoryList[index],
                null,
                composerImpl,
                0,
                2
            )
        } else {
            composerImpl.R()
        }
        return kotlin.Unit
    }

    /**
     * 缓存默认删除按钮内容。
     */
    internal val `lambda$_2057825507`: Function4<Any?, Any?, Any?, Any?, Any?> = androidx.compose.runtime.internal.a_2(
        { columnScope: androidx.compose.foundation.layout.p_2, index: Int, composer: Composer, uInt: Int ->
            deleteButtonContent(columnScope, index, composer, uInt)
        },
        -2057825507,
        false
    )

    /**
     * Uses mask 0x81 (bits 0 and 7), so O's second argument is false only at exactly 128.
     * columnScope and index are never read here.
     */
    private fun deleteButtonContent(
        columnScope: androidx.compose.foundation.layout.p_2,
        index: Int,
        composer: Composer,
        uInt: Int
    ): kotlin.Unit {
        val composerImpl = composer as Composer
        // 参数未变化且允许跳过时，跳过本次重组
        if (composerImpl.O(uInt and 1, (uInt and 0x81) != 128)) {
            val modifier = androidx.compose.foundation.h_2.e(
                y0_2.a.h(y0_2.b),
                androidx.compose.ui.graphics.s_2.e,
                y_2.a
            )
            // 居中对齐的布局容器：创建或复用节点，并写入测量策略、组合局部值和修饰符
            val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c.e, false)
            // This is the same key fold as elsewhere: the high half of the Long is XORed into the
            // low half and truncated to Int.
            val compoundKey = composerImpl.T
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
            // Unlike the paging footer's text call, this one passes 1 as its twelfth argument and
            // uses the flags 390, 24576 and 245754, so the argument lists cannot be copied between
            // them.
            s1_2.b(
                "删除",
                null,
                androidx.compose.ui.graphics.s_2.d,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                composerImpl,
                390,
                24576,
                245754
            )
            // Matches the a0() call above in the same branch, so the two always run together.
            composerImpl.q(true)
        } else {
            composerImpl.R()
        }
        return kotlin.Unit
    }
}
