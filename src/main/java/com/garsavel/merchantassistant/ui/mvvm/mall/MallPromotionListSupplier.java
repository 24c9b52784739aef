/*
 * Captures an activity, a list position and a kind as a no-argument Kotlin function. A later
 * invoke() calls the chosen static MallPromotionListActivity method with that stored position and
 * returns its result.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

public final class MallPromotionListSupplier implements kotlin.jvm.functions.Function0 {
    public final MallPromotionListActivity activity;
    // Selects which activity handler is invoked
    public final int kind;
    public final int position;
    public MallPromotionListSupplier(MallPromotionListActivity arg1, int position, int kind) {
        this.kind = kind;
        activity = arg1;
        this.position = position;
    }

    @Override
    public final Object invoke() {
		// Kind 0 calls onDiscardItemChanged; any other value calls onDeleteItemChanged. Position
		// is fixed at construction, so a later reorder of the list does not change it.
		switch(this.kind) {
		case 0:
			return MallPromotionListActivity.onDiscardItemChanged(this.activity,this.position);
		default:
			return MallPromotionListActivity.onDeleteItemChanged(this.activity,this.position);
		}
    }
}
