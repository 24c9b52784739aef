/*
 * A one-argument Kotlin function that routes to one of two static MallPromotionListActivity
 * methods and returns whatever that method returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

import android.widget.ImageButton;

import kotlin.jvm.functions.Function1;

public final class MallPromotionListConsumer implements Function1 {
    // Selects which activity handler is invoked
    public final int kind;
    public final MallPromotionListActivity activity;
    public MallPromotionListConsumer(MallPromotionListActivity arg1, int kind) {
        this.kind = kind;
        activity = arg1;
    }

    @Override
    public final Object invoke(Object arg1) {
		// Kind 0 casts the argument to PromotionResult; every other kind casts it to ImageButton,
		// so an argument of the wrong type for the kind throws ClassCastException.
		switch(this.kind) {
		case 0:
			return MallPromotionListActivity.onPromotionResult(this.activity,(PromotionResult)arg1);
		default:
			return MallPromotionListActivity.onAddClick(this.activity,(ImageButton)arg1);
		}
    }
}
