/*
 * Lets one Function2 class recompose either the shop cart category selection UI or the shelves
 * quick inventory list page. Each constructor fixes kind and stores its arguments in shared Object
 * and Function fields, so the same field holds different things depending on kind. invoke casts
 * the fields back according to kind. It then calls the matching content function with the composer
 * and the unboxed changed flags.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryTabState;

import core.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

// Recompose callback shared by the category selection UI (kind 0) and the quick inventory list page (kind 1).
public final class ShopCartContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds a CategorySelectionState for kind 0 and a ShelvesQuickInventoryTabState for kind 1.
     */
    public final Object state;
    /**
     * Holds a Modifier for kind 0 and the List of page items for kind 1.
     */
    public final Object data;
    public final Function1 onSelect;
    public final Function1 onClose;
    /**
     * For kind 1, modifier, headerModifier and slotA hold the first, second and third Function0
     * actions, not modifiers or slots.
     */
    public final Object modifier;
    public final Object headerModifier;
    public final Function slotA;
    /**
     * Holds a Function4 slot for kind 0 and a Function1 callback for kind 1, which invoke passes
     * as the last function argument.
     */
    public final Function slotB;
    public final int flagsA;
    public final int flagsB;

    public ShopCartContentLambda(CategorySelectionState state, androidx.compose.ui.Modifier data, Function1 onSelect, Function1 onClose, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier headerModifier, kotlin.jvm.functions.Function4 slotA, kotlin.jvm.functions.Function4 slotB, int flagsA, int flagsB) {
        this.kind = 0;
        this.state = state;
        this.data = data;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.modifier = modifier;
        this.headerModifier = headerModifier;
        this.slotA = slotA;
        this.slotB = slotB;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * The argument order differs from the field order: onClose is the seventh argument and slotB
     * the eighth. invoke passes them to the page in that same order, so swapping these two
     * arguments changes which callback the page receives.
     */
    public ShopCartContentLambda(ShelvesQuickInventoryTabState state, List data, Function1 onSelect, Function0 modifier, Function0 headerModifier, Function0 slotA, Function1 onClose, Function1 slotB, int flagsA, int flagsB) {
        this.kind = 1;
        this.state = state;
        this.data = data;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.headerModifier = headerModifier;
        this.slotA = slotA;
        this.onClose = onClose;
        this.slotB = slotB;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The casts match only because kind is final and set solely by the constructor that typed
        // the fields. The constructors produce only 0 and 1, so the default branch always means
        // the inventory page.
        switch (this.kind) {
            case 0:
                CategorySelectionState categorySelectionState = (CategorySelectionState) this.state;
                androidx.compose.ui.Modifier dataModifier = (androidx.compose.ui.Modifier) this.data;
                androidx.compose.ui.Modifier contentModifier = (androidx.compose.ui.Modifier) this.modifier;
                androidx.compose.ui.Modifier headerContentModifier = (androidx.compose.ui.Modifier) this.headerModifier;
                kotlin.jvm.functions.Function4 firstSlot = (kotlin.jvm.functions.Function4) this.slotA;
                kotlin.jvm.functions.Function4 secondSlot = (kotlin.jvm.functions.Function4) this.slotB;
                // Both Function4 slots follow the two Modifiers and come before the flags,
                // matching the kind-0 constructor's argument order.
                return ShopCartItemClsScreenKt.renderCategorySelectionUI(categorySelectionState, dataModifier, this.onSelect, this.onClose, contentModifier, headerContentModifier, firstSlot, secondSlot, this.flagsA, this.flagsB, (Composer) composerObj, ((Integer) changedObj).intValue());
            default:
                ShelvesQuickInventoryTabState shelvesQuickInventoryTabState = (ShelvesQuickInventoryTabState) this.state;
                List list = (List) this.data;
                Function0 firstAction = (Function0) this.modifier;
                Function0 secondAction = (Function0) this.headerModifier;
                Function0 thirdAction = (Function0) this.slotA;
                Function1 callback = (Function1) this.slotB;
                return ShelvesQuickInventoryScreenKt.shelvesQuickInventoryListPageContent(shelvesQuickInventoryTabState, list, this.onSelect, firstAction, secondAction, thirdAction, this.onClose, callback, this.flagsA, this.flagsB, (Composer) composerObj, ((Integer) changedObj).intValue());
        }
    }
}
