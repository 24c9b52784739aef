/*
 * One Function1 class stands in for eight one-argument callbacks. Each pairs the incoming value
 * with a wrapped Function1 and passes both to a screen-level handler picked by selector. The
 * argument is cast per selector: String for 0 to 2, 5 and 6, SettingCategory for 3 and 4, and a0_2
 * for the default. Parameter order differs by target. Most handlers take the value first, while
 * the SettingCategories and ShelvesOnDetail handlers take the callback first.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.compose.ui.text.input.a0_2;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;

import kotlin.jvm.functions.Function1;

/** Single-argument callback wrapping another callback, picked by {@code selector}. */
public final class SettingsCategoryDispatcher implements Function1 {
    public final int selector;
    /**
     * Stored as given and handed to whichever target runs; invoke itself never calls it.
     */
    public final Function1 callback;

    public SettingsCategoryDispatcher(Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        // A selector outside 0 to 6 routes to ShelvesOnDetailScreenKt.onFieldValueChange. An
        // argument of the wrong type throws ClassCastException at the cast, before any handler
        // runs, while null passes every cast.
        switch (selector) {
            case 0: return ScaleSettingScreenKt.onOptionClick((String) arg, callback);
            case 1: return PurchaseGoodsPropertySearchScreenKt.onTextChange((String) arg, callback);
            case 2: return WarehouseManagementActivityKt.onTextChange((String) arg, callback);
            case 3: return SettingCategoriesScreenKt.onCategoryClick(callback, (SettingCategory) arg);
            case 4: return SettingCategoriesScreenKt.onCategorySelected(callback, (SettingCategory) arg);
            case 5: return ShelfSequenceScreenKt.onTextChange((String) arg, callback);
            case 6: return ShelfSelectScreenKt.onTextChange((String) arg, callback);
            default: return ShelvesOnDetailScreenKt.onFieldValueChange(callback, (a0_2) arg);
        }
    }
}
