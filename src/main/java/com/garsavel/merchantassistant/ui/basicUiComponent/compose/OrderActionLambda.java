/*
 * A click action that takes no arguments and passes its captured Function1 and IOrderButton to one
 * of eleven handlers chosen by switching_field. Indices 0 to 7 reach handlers in
 * OrderBottomViewKt. Indices 8 and 9 reach the first and second center bar handlers in
 * OrderCenterViewKt. Any other value, including negatives, reaches centerBarThirdButtonClick.
 * Every branch gets the same pair of captures in the same order and returns the handler's result
 * directly.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderActionLambda implements Function0 {
    public final int switching_field;
    public final Function1 $state;
    public final IOrderButton $button;

    public OrderActionLambda(Function1 $state, IOrderButton button, int i) {
        this.switching_field = i;
        this.$state = $state;
        this.$button = button;
    }

    @Override
    public final Object invoke() {
        // The index is read once and checked in order. The final return acts as the default, so
        // index 10, for example, behaves the same as any other value above 9.
        int i = this.switching_field;
        if (i == 0) {
            return OrderBottomViewKt.invokeOrderCenterBarViewButtonClickFirst$lambda$2$lambda$1(this.$state, this.$button);
        }
        if (i == 1) {
            return OrderBottomViewKt.invokeOrderCenterBarViewButtonClickSecond$lambda$5$lambda$4(this.$state, this.$button);
        }
        if (i == 2) {
            return OrderBottomViewKt.invokeOrderCenterBarViewButtonClickThird$lambda$8$lambda$7(this.$state, this.$button);
        }
        if (i == 3) {
            return OrderBottomViewKt.freshPurchaseBulkPurchaseButtonComposable$lambda$19$lambda$18(this.$state, this.$button);
        }
        if (i == 4) {
            return OrderBottomViewKt.freshPurchaseBulkPurchaseButtonComposable$lambda$22$lambda$21(this.$state, this.$button);
        }
        if (i == 5) {
            return OrderBottomViewKt.orderBottomBarComposable$lambda$11$lambda$10(this.$state, this.$button);
        }
        if (i == 6) {
            return OrderBottomViewKt.orderBottomBarComposable$lambda$14$lambda$13(this.$state, this.$button);
        }
        if (i == 7) {
            return OrderBottomViewKt.promotionBottomBarComposable$lambda$27$lambda$26(this.$state, this.$button);
        }
        if (i == 8) {
            return OrderCenterViewKt.centerBarFirstButtonClick(this.$state, this.$button);
        }
        if (i == 9) {
            return OrderCenterViewKt.centerBarSecondButtonClick(this.$state, this.$button);
        }
        // Reached by 10 and every other value outside 0 to 9.
        return OrderCenterViewKt.centerBarThirdButtonClick(this.$state, this.$button);
    }
}
