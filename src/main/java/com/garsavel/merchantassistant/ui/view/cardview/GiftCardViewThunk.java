/*
 * A zero-argument callback bound to one GiftCardView: invoke calls adapterInnerLambda when kind is
 * 0 and adapterLambda for any other kind, and returns whatever that method returns.
 */
package com.garsavel.merchantassistant.ui.view.cardview;

import kotlin.jvm.functions.Function0;

public final class GiftCardViewThunk implements Function0 {
    public final int kind;
    public final GiftCardView view;

    public GiftCardViewThunk(GiftCardView giftCardView, int kind) {
        this.kind = kind;
        this.view = giftCardView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind selects which GiftCardView callback this instance forwards to
        switch (this.kind) {
            case 0:
                return GiftCardView.adapterInnerLambda(this.view);
            default:
                return GiftCardView.adapterLambda(this.view);
        }
    }
}
