/*
 * Renders one row of the shelves-out lazy list: the instance is a function value of type
 * (LazyItemScope, Int, Composer, Int) -> Unit, called with a row index. It casts the entry at that
 * index to ShelvesOutData.ListItem and builds click, delete, print and swipe callbacks. Each
 * callback is rebuilt only when a check on its inputs is true or composer.L() returned k_2.a;
 * otherwise the value from L() is used as is. The callbacks, screen width and tab index go to
 * ShelvesOutListItemSwipe. A HorizontalLine separator follows every row except the last entry of
 * shelvesOutList.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.node.g

import app.text.ComposeUtils

import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

import kotlinx.coroutines.CoroutineScope

/**
 * Item content composable for shelves out list.
 */
class ShelvesOutListItemContent(
    private val items: List<Any?>,
    private val screenWidthDp: Float,
    private val onItemClick: (ShelvesOutData.ListItem) -> Unit,
    private val toShelvesOutGoodsAty: (ShelvesOutData.ListItem) -> Unit,
    private val onDeleteClick: (ShelvesOutData.ListItem) -> Unit,
    private val onPrintClick: (ShelvesOutData.ListItem) -> Unit,
    private val scope: CoroutineScope,
    private val shelvesOutList: List<Any?>,
    private val tabIndexDelegate: a1_2,
    private val swipeStateListDelegate: b1_2,
    private val jobDelegate: b1_2,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // restartChanged starts as the caller's changed mask and gains bits from the two checks
        // below only when the matching bits of changed are zero; for example, changed = 0 with the
        // scope check true and the index check false gives 0 or 4 or 16 = 20.
        var restartChanged = changed
        if (changed and 6 == 0) {
            restartChanged = changed or if ((composer as ComposerImpl).g(scope)) 4 else 2
        }
        if (changed and 48 == 0) {
            restartChanged = restartChanged or if ((composer as ComposerImpl).e(index)) 32 else 16
        }
        // Continuing the example, 20 and 1 = 0 and 20 and 147 = 16, which is not 146; when O
        // returns false, R is called and the method returns before the item is read or any
        // callback is built.
        if (!(composer as ComposerImpl).O(restartChanged and 1, restartChanged and 147 != 146)) {
            composer.R()
            return
        }
        // Precondition: index is within items and the entry there is a ShelvesOutData.ListItem,
        // otherwise the indexing or the as cast throws.
        val item = this@ShelvesOutListItemContent.items[index] as ShelvesOutData.ListItem
        composer.W(-1321553897)
        val tabIndex = shelvesOutTabIndex(tabIndexDelegate)
        val onItemClickCallback = composer.g(this@ShelvesOutListItemContent.onItemClick) or composer.i(item) or composer.g(
            this@ShelvesOutListItemContent.toShelvesOutGoodsAty
        )
        var onItemClick = composer.L()
        // Rebuilt when any check on onItemClick, item or toShelvesOutGoodsAty is true, or when L()
        // returned k_2.a; the new value is then passed to h0.
        if (onItemClickCallback || onItemClick == k_2.a) {
            onItemClick = itemClickAction(
                this@ShelvesOutListItemContent.onItemClick,
                item,
                this@ShelvesOutListItemContent.toShelvesOutGoodsAty,
                this@ShelvesOutListItemContent.tabIndexDelegate
            )
            composer.h0(onItemClick)
        }
        val onItemClickAction = onItemClick as () -> Unit
        val onDeleteClickCallback = composer.g(this@ShelvesOutListItemContent.onDeleteClick) or composer.i(item)
        var onDelete = composer.L()
        // Same rule as the click callback, but keyed on onDeleteClick and item only.
        if (onDeleteClickCallback || onDelete == k_2.a) {
            onDelete = deleteAction(this@ShelvesOutListItemContent.onDeleteClick, item)
            composer.h0(onDelete)
        }
        val onDeleteAction = onDelete as () -> Unit
        val onPrintClickCallback = composer.g(this@ShelvesOutListItemContent.onPrintClick) or composer.i(item)
        var onPrint = composer.L()
        if (onPrintClickCallback || onPrint == k_2.a) {
            onPrint = printAction(this@ShelvesOutListItemContent.onPrintClick, item)
            composer.h0(onPrint)
        }
        val onPrintAction = onPrint as () -> Unit
        val scopeChanged = composer.i(this@ShelvesOutListItemContent.scope)
        var onSwipe = composer.L()
        // Rebuilt when the check on scope is true or L() returned k_2.a.
        if (scopeChanged || onSwipe == k_2.a) {
            onSwipe = swipeAction(
                this@ShelvesOutListItemContent.scope,
                this@ShelvesOutListItemContent.swipeStateListDelegate,
                this@ShelvesOutListItemContent.jobDelegate
            )
            composer.h0(onSwipe)
        }
        // Receives the screen width, the item, the tab index and the four callbacks; modifier is
        // passed as null.
        ShelvesOutListItemSwipe(
            this@ShelvesOutListItemContent.screenWidthDp,
            modifier = null,
            item,
            tabIndex,
            onItemClickAction,
            onDeleteAction,
            onPrintAction,
            onSwipe as (Any?) -> Unit,
            composer,
            0,
            2
        )
        // Separator rule uses shelvesOutList's size: with 3 entries, indices 0 and 1 get a
        // HorizontalLine below the row and index 2 does not.
        if (index != this@ShelvesOutListItemContent.shelvesOutList.size - 1) {
            composer.W(-1320308442)
            val lineModifier = androidx.compose.foundation.h_2.e(y0_2.a, s_2.d, y_2.a)
            val horizontalArrangement = androidx.compose.foundation.layout.h_2.a
            val alignment = androidx.compose.ui.c.j
            val rowMeasurePolicy = s0_2.a(horizontalArrangement, alignment, composer, 0)
            val compositeKeyHash = composer.T
            // Fold the long key hash into an int
            val keyHash = (compositeKeyHash ushr 32 xor compositeKeyHash).toInt()
            val compositionLocalMap = composer.m()
            val modifier = androidx.compose.ui.a_2.c(composer, lineModifier)
            val constructor = g.b

            composer.a0()
            // When composer.S is true, l receives constructor g.b; otherwise k0 is called.
            if (composer.S) composer.l(constructor) else composer.k0()

            b_2.y(composer, rowMeasurePolicy, g.e)
            b_2.y(composer, compositionLocalMap, g.d)

            val newCompositeKeyHash = g.f
            // applyIndexAndBind runs when S is true or the value from L() differs from keyHash.
            if (composer.S || composer.L() != keyHash) {
                ComposeUtils.applyIndexAndBind(keyHash, composer, keyHash, newCompositeKeyHash)
            }
            b_2.y(composer, modifier, g.c)
            // HorizontalLine receives 15 as its first argument, with 0.0f, 0L and null for the
            // next three.
            HorizontalLine(
                15,
                0.0f,
                0L,
                null,
                composer,
                6,
                14
            )
            composer.q(true)
        } else {
            composer.W(-1330812761)
        }
        // These two q(false) calls follow both branches, so they run for every row that passed the
        // O check.
        composer.q(false)
        composer.q(false)
    }
}
