/*
 * Wraps one MallGiftCardView so that its static helpers can be passed where a no-argument Kotlin
 * function is expected. The view and classId are fixed at construction, and together they decide
 * which helper each invoke runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import kotlin.jvm.functions.Function0;

// Runs one of the MallGiftCardView lambda bodies, chosen by classId.

public final class GiftCardViewSupplier implements Function0 {
    /**
     * Zero selects the settings helper. Every other value, including negative ones, falls through
     * to the default branch.
     */
    public final int classId;
    public final MallGiftCardView giftCardView;

    public GiftCardViewSupplier(MallGiftCardView mallGiftCardView, int i) {
        this.classId = i;
        this.giftCardView = mallGiftCardView;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MallGiftCardView.onSettingChanged$lambda$0$lambda$6(this.giftCardView);
            default:
                return MallGiftCardView._init_$lambda$0$lambda$2(this.giftCardView);
        }
    }
}
