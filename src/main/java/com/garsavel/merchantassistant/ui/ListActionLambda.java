/*
 * Adapts a one-argument Kotlin function to one of five static targets, picked by a fixed selector.
 * Each target is given the captured list and callback. Four targets receive the argument as a
 * LazyListScope for building list content, while selector 2 treats it as a String.
 */
package com.garsavel.merchantassistant.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.LabelPrinterSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda capturing a list and a callback; the selector picks the body.
public final class ListActionLambda implements Function1 {
    public final int selector;
    public final Function1 action;
    public final List items;

    /**
     * Constructor order is action, list, selector, unlike ComposableActionLambda, which takes the
     * list first.
     */
    public ListActionLambda(Function1 action, List list, int selector) {
        this.selector = selector;
        this.items = list;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return LTestAtyKt.itemsLazyColumnContent(this.items, this.action, (LazyListScope) obj);
            case 1:
                return FreshPurchaseAddOrderScreenKt.populateOrderList(this.items, this.action, (LazyListScope) obj);
            case 2:
                // Here the argument is cast to String and passed between the list and the
                // callback, so a LazyListScope would throw ClassCastException.
                return LabelPrinterSettingScreenKt.onDeviceNameSelected(this.items, (String) obj, this.action);
            case 3:
                return PermissionAtyKt.buildPermissionList(this.items, this.action, (LazyListScope) obj);
            // Selector 4 and any value outside 0 to 3.
            default:
                return SettingCategoriesScreenKt.buildCategoriesLazyColumn(this.items, this.action, (LazyListScope) obj);
        }
    }
}
