/*
 * Renders one entry of a lazy list when invoked with a scope, an entry, a Composer and an Integer
 * flag. It delegates to one of five item composables: the paging column's item renderer, setting
 * categories, setting detail rows, restock items or shelves-on items. The caller-supplied kind
 * chooses the target and fixes the runtime classes that first, second and entry must have. Every
 * cast happens inside invoke(), so a wrong combination fails only when an item is rendered.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.foundation.lazy.d_2;
import androidx.compose.runtime.snapshots.q_2;

import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagingListItemLambda4 implements Function4 {
    // Selects the list item composable that invoke() delegates to.
    public final int kind;
    /**
     * Its class depends on kind: the paging items for 0, a List for 1, a q_2 for 2, a String for
     * 3, and a Function1 for any other kind.
     */
    public final Object first;
    public final Object second;

    public PagingListItemLambda4(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * entry is an Integer for kinds 0 to 2, a QueryReplenishItemListResponse for kind 3 and a
     * ShelvesOnListItem otherwise, while scope is cast to d_2 in every branch.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        switch (kind) {
            case 0:
                // second holds another Function2, which renderItem receives together with
                // the paging items.
                return PagingLazyColumnKt.renderItem((androidx.paging.compose.b_2) first, (Function2) second, (d_2) scope, (Integer) entry,
                        (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 1:
                return SettingCategoriesScreenKt.buildCategoryItems((List) first, (kotlin.jvm.functions.Function1) second, (d_2) scope, (Integer) entry,
                        (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 2:
                return SettingDetailScreenKt.renderSettingItemRow((q_2) first, (kotlin.jvm.functions.Function0) second, (d_2) scope, (Integer) entry,
                        (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 3:
                return RestockScreenKt.restockPageItemContent((String) first, (kotlin.jvm.functions.Function1) second, (d_2) scope, (QueryReplenishItemListResponse) entry,
                        (androidx.compose.runtime.Composer) composer, (Integer) flags);
            // Unlike the other branches, the default passes a Function1 first and a MutableState
            // second.
            default:
                return ShelvesOnListScreenKt.shelvesOnListItemContent((kotlin.jvm.functions.Function1) first, (androidx.compose.runtime.MutableState) second, (d_2) scope,
                        (ShelvesOnListItem) entry, (androidx.compose.runtime.Composer) composer, (Integer) flags);
        }
    }
}
