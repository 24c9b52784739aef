/*
 * Captures the arguments of one category-row composable so Compose can call it again with a fresh
 * Composer and changed-flags value. Kind 0 renders the primary category item, and any other value
 * renders the secondary one. invoke forwards every captured field in constructor order, followed
 * by the composer and the unboxed flags.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.db.bean.ItemCls;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemClsContentLambda implements Function2 {
    /**
     * Only 0 is tested, so 1 or any other value selects renderSecondaryCategoryItem.
     */
    public final int kind;
    public final ItemCls itemCls;
    public final boolean selected;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function4 slot;
    /**
     * flagsA and flagsB are forwarded untouched to the render function; nothing in this class
     * reads them.
     */
    public final int flagsA;
    public final int flagsB;

    public ItemClsContentLambda(ItemCls itemCls, boolean selected, Function1 onClick, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function4 slot, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.itemCls = itemCls;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.slot = slot;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                return ShopCartItemClsScreenKt.renderPrimaryCategoryItem(this.itemCls, this.selected, this.onClick, this.modifier, this.slot, this.flagsA, this.flagsB, (Composer) composerObj, ((Integer) changedObj).intValue());
            default:
                return ShopCartItemClsScreenKt.renderSecondaryCategoryItem(this.itemCls, this.selected, this.onClick, this.modifier, this.slot, this.flagsA, this.flagsB, (Composer) composerObj, ((Integer) changedObj).intValue());
        }
    }
}
