/*
 * Delays one of three order bar composables that all take the same captured OrderNavigationState,
 * Function1 and two ints, followed by the Composer and Integer passed to invoke. Index 0 calls
 * freshPurchaseBulkPurchaseButtonComposable, index 1 calls orderBottomBarComposable, and any other
 * index calls invokeOrderCenterBarView in OrderCenterViewKt. Only the function reached depends on
 * the index, and every branch returns that function's result directly.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class OrderStateLambda implements Function2 {
    public final int switching_field;
    public final OrderNavigationState $this_orderBottomBarComposable;
    public final Function1 $content$inline;
    public final int $$changed$inline;
    public final int $changed$inline;

    /**
     * changed goes into $$changed$inline and changed1 into $changed$inline, so the field names are
     * shifted by one from the parameter names. All three targets get them in that order.
     */
    public OrderStateLambda(OrderNavigationState $this_orderBottomBarComposable, Function1 $receiver, int changed, int changed1, int i) {
        this.switching_field = i;
        this.$this_orderBottomBarComposable = $this_orderBottomBarComposable;
        this.$content$inline = $receiver;
        this.$$changed$inline = changed;
        this.$changed$inline = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OrderBottomViewKt.freshPurchaseBulkPurchaseButtonComposable(this.$this_orderBottomBarComposable, this.$content$inline, this.$$changed$inline, this.$changed$inline, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OrderBottomViewKt.orderBottomBarComposable(this.$this_orderBottomBarComposable, this.$content$inline, this.$$changed$inline, this.$changed$inline, composer, intValue);
            }
            // Reached by 2 and by any index other than 0 or 1, negatives included.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OrderCenterViewKt.invokeOrderCenterBarView(this.$this_orderBottomBarComposable, this.$content$inline, this.$$changed$inline, this.$changed$inline, composer, intValue);
            }
        }
    }
}
