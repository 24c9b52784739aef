/*
 * Draws one row of a lazy list of ShelvesInventoryMaster entries by driving the Composer directly.
 * It builds a white column layout node and puts a swipeable item inside it. Below that item it
 * adds a divider unless the entry is the last one in the filtered list. The click, delete and
 * swipe lambdas are cached in the composition and rebuilt only when their inputs change.
 * swipeStateList and jobState are handed to createSwipeAction for each row. Start and end calls
 * must stay balanced and nested: replaceable group, reusable node, inner group, then the matching
 * ends in reverse order.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.LineKt
import kotlinx.coroutines.CoroutineScope
import swipe.SwipeStates

/**
 * Implements the four-argument function type, so an instance is invoked like item content with a
 * scope, an index, the composer and change flags.
 */
class ShelvesInventoryListItemContent(
    private val items: List<ShelvesInventoryMaster>,
    private val screenWidthDp: Float,
    private val itemClick: (ShelvesInventoryMaster) -> Unit,
    private val vm: ShelvesInventoryListViewModel,
    private val scope: CoroutineScope,

    private val tabState:   TabState,
    private val swipeStateList: MutableState<Any?>,
    private val jobState:     MutableState<Any?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // When a parameter's bits in changed are zero, the composer is asked directly: 0x4 or 0x2
        // is ORed in for the scope and 0x20 or 0x10 for the index, depending on whether it
        // changed.
        var flag = changed
        if ((flag and 0x6) == 0) {
            flag =
                flag or if (composer.changed(lazyItemScope)) 0x4 else 0x2
        }
        if ((flag and 0x30) == 0x0) run {
            flag = flag or if (((composer.changed(index)))) 0x20 else 0x10
        }
        // The first argument is false only when the masked flags are exactly 0x92. For example,
        // caller bits 0x80 with an unchanged scope and index give 0x80|0x2|0x10 = 0x92, which lets
        // the composer skip. If the index changed, the result is 0xa2 and the body runs.
        if (composer.shouldExecute((flag and 0x93) != 0x92, flag and 0x1)) {
            // index must be within items, otherwise this throws before any group is opened.
            val master = items[index]
            composer.startReplaceableGroup(-1630080662)
            val modifier = Modifier
                .background(Color.White, RectangleShape)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier2 = composer.materialize(modifier)
            composer.startReusableNode()
            // On first insertion a new ComposeUiNode is created; on recomposition the existing
            // node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered value, which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            val updater2 = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(modifier2, updater2)
            // Each row remembers its own swipe state, which starts at false.
            val swipeState: SwipeableState<Boolean> = SwipeStates.rememberSwipeState(false, composer, 0x6)
            val invalid1 = composer.changed(itemClick)
            val invalid2 = composer.changedInstance(master)
            val inputClick = composer.rememberedValue()
            // Remembered slots are read in the order they were written, so the three cached
            // lambdas must keep this order. Each one is rebuilt when its inputs changed or when
            // nothing has been stored yet (Composer.Empty).
            val onItemClick = (if (invalid1 or invalid2 || inputClick === Composer.Empty) {
                val func0: () -> Unit = createItemClickAction(itemClick, master)
                composer.updateRememberedValue(func0)
                func0
            } else {
                inputClick
            }) as () -> Unit
            val invalid3 = composer.changedInstance(vm)
            val invalid4 = composer.changedInstance(master)
            var rememberedValue = composer.rememberedValue()
            val onItemDeleteClick = (if (invalid3 or invalid4 || rememberedValue === Composer.Empty) {
                val func0: () -> Unit = createDeleteAction(vm, master)
                composer.updateRememberedValue(func0)
                func0
            } else {
                rememberedValue
            }) as () -> Unit

            val invalid6 = composer.changedInstance(scope)
            rememberedValue = composer.rememberedValue()
            // Only a change of scope rebuilds the swipe lambda; swipeStateList and jobState are
            // captured at creation time.
            if (invalid6 || rememberedValue === Composer.Empty) {
                rememberedValue = createSwipeAction(
                    scope = scope,
                    swipeStateList = swipeStateList,
                    jobState = jobState
                )
                composer.updateRememberedValue(rememberedValue)
            }
            val onTriggerSwipe = rememberedValue as (SwipeableState<Boolean>) -> Unit

            // Row content, including the swipe state and all three lambdas, is delegated to the
            // screen's swipe item.
            ShelvesInventoryListScreenKt.ShelvesInventorySwipeItem_Q1bl1hc(
                screenWidthDp,
                master,
                swipeState,
                onItemClick,
                onItemDeleteClick,
                onTriggerSwipe,
                composer,
                0x0,
                0x0
            )

            // Divider below every item except the last one
            if (tabState.filterList.last() != master) {
                // Each branch opens its own group so that toggling the divider replaces that slot.
                // The comparison uses equals, and last() throws if filterList is empty.
                composer.startReplaceableGroup(2101032099)
                LineKt.HorizontalLine_dopO0OQ(15, 0F, 0L, null, composer, 0x6, 0xe)
            } else {
                composer.startReplaceableGroup(2089053544)
            }
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
        } else {
            // Nothing relevant changed, so the previously emitted row is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
