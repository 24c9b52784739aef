/*
 * Packages a stored Function0 and item index with one of three composable helpers from different
 * shelf screens, so the result can be invoked as a Kotlin Function2 taking a Composer and an
 * Integer.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 按 selector 调用各货架页面的 Compose 内容
public final class ShelfSequenceScreenSwitch implements Function2 {
    public final int selector;

    public final Function0 function;

    public final int itemIndex;

    public ShelfSequenceScreenSwitch(final int itemIndex, final int selector,
            final Function0 function) {
        this.selector = selector;
        this.function = function;
        this.itemIndex = itemIndex;
    }

    @Override
    public final Object invoke(final Object arg2, final Object arg3) {
        // Selector 0 draws the shelf sequence toolbar, 1 the shelf inventory query move button,
        // and any other value the quick inventory list delete content; the stored function and
        // index are passed unchanged in every case.
        switch (selector) {
            case 0: return ShelfSequenceScreenKt.toolBarRecompose(function, itemIndex, (Composer) arg2, (Integer) arg3);
            case 1: return ShelfInventoryQueryScreenKt.moveShelfButtonContent(function, itemIndex, (Composer) arg2, (Integer) arg3);
            default: return ShelvesQuickInventoryScreenKt.listItemDelContent(function, itemIndex, (Composer) arg2, (Integer) arg3);
        }
    }
}
