/*
 * Delays one of three search view composables behind a Function2 over a Composer and an Integer.
 * Each target gets the captured String and Function1, then the two stored ints, then the invoke
 * arguments. The cases differ only in the screen they reach: the shared search view for 0, the
 * warehouse search view for 1, and the shelves inventory call for any other index.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SearchScreenLambda implements Function2 {
    public final int switching_field;
    /**
     * Holds the constructor's first parameter and is forwarded as the first argument to every
     * target.
     */
    public final String $value$inline;
    public final Function1 $onValueChanged$inline;
    public final int $changed$inline;
    public final int $changed1$inline;

    /**
     * i becomes switching_field. Any index other than 0 or 1, including negatives, reaches
     * updateShelvesInventoryBatchStatus.
     */
    public SearchScreenLambda(String $receiver, Function1 onValueChanged, int changed, int changed1, int i) {
        this.switching_field = i;
        this.$value$inline = $receiver;
        this.$onValueChanged$inline = onValueChanged;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SearchViewKt.recomposeSearchView(this.$value$inline, this.$onValueChanged$inline, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return WarehouseManagementActivityKt.recomposeWarehouseSearchView(this.$value$inline, this.$onValueChanged$inline, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ShelvesInventorySearchScreenKt.updateShelvesInventoryBatchStatus(this.$value$inline, this.$onValueChanged$inline, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
        }
    }
}
