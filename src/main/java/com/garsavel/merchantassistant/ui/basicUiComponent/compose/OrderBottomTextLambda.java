/*
 * Delays one of two bottom-bar text composables behind a Function2 over a Composer and an Integer:
 * freshPurchaseBulkPurchaseTotalComposable for index 0 and storageSummaryComposable for any other
 * index. Both targets take the three captured Strings and the stored int in the same order,
 * followed by the invoke arguments. The captured data is the same in both cases and only the
 * function reached differs.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OrderBottomTextLambda implements Function2 {
    public final int switching_field;
    public final String $this_orderBottomBarComposable;
    public final String $state$inline$iv;
    public final String $total$inline;
    public final int $$changed$inline;

    public OrderBottomTextLambda(String $this_orderBottomBarComposable, String $state$inline$iv, String total, int changed, int i) {
        this.switching_field = i;
        this.$this_orderBottomBarComposable = $this_orderBottomBarComposable;
        this.$state$inline$iv = $state$inline$iv;
        this.$total$inline = total;
        this.$$changed$inline = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OrderBottomViewKt.freshPurchaseBulkPurchaseTotalComposable(this.$this_orderBottomBarComposable, this.$state$inline$iv, this.$total$inline, this.$$changed$inline, composer, intValue);
            }
            // Reached by 1 and by any other value except 0, including negatives.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OrderBottomViewKt.storageSummaryComposable(this.$this_orderBottomBarComposable, this.$state$inline$iv, this.$total$inline, this.$$changed$inline, composer, intValue);
            }
        }
    }
}
