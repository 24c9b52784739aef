/*
 * Captures the arguments of a composable tab item so it can be called later as a Kotlin Function2
 * that takes a Composer and an Integer. The captured modifier, label, index, selected flag, click
 * callback and two int values go unchanged to one of three screen functions, chosen by the
 * selector. The Composer and Integer that come in at call time are appended after them.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GenerateScreenContentFunction implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int index;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * changed and defaults are never read here; they are only handed on to the target function in
     * the same position every time.
     */
    public final int changed;
    public final int defaults;
    // Chooses which screen function this instance forwards to.
    public final int selector;

    /**
     * The selector comes last, after the two ints that are stored as changed and defaults, so
     * callers must keep that order.
     */
    public GenerateScreenContentFunction(Modifier modifier, String str, int i, boolean z, Function0 onClick, int i2, int i3, int i4) {
        this.selector = i4;
        this.modifier = modifier;
        this.label = str;
        this.index = i;
        this.selected = z;
        this.onClick = onClick;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 goes to this package's screen, 1 to the shelves inventory screen, and any
        // other value to the shelves-out screen. obj must be an Composer and obj2 a non-null Integer.
        switch (selector) {
            case 0:
                // All three branches pass the same arguments in the same order, so every target
                // function must accept this one parameter list.
                return GenerateGoodsListScreenKt.invokeTabContent(this.modifier, this.label, this.index, this.selected, this.onClick, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ShelvesInventoryListScreenKt.recomposeTabItem(this.modifier, this.label, this.index, this.selected, this.onClick, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShelvesOutGoodsScreenKt.updateShelvesOutGoodsTabItem(this.modifier, this.label, this.index, this.selected, this.onClick, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
