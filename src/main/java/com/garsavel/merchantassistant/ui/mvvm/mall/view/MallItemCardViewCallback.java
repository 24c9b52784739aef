/*
 * Pairs one MallItemCardView with an id so that the view's static handlers can be passed as
 * single-argument Kotlin functions. On each invoke, the argument is cast to the List, ImageView or
 * ConstraintLayout that the chosen handler takes. The handler's result is returned.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs one of the MallItemCardView lambda bodies, chosen by classId.

public final class MallItemCardViewCallback implements Function1 {
    /**
     * Ids 0 to 6 map to their own cases. 7 and any other value reach the onBrandSelected default.
     */
    public final int classId;
    public final MallItemCardView itemCardView;

    public MallItemCardViewCallback(MallItemCardView mallItemCardView, int i) {
        this.classId = i;
        this.itemCardView = mallItemCardView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 3 and the default receive a raw List, so element types go unchecked here.
        // Cases 4 and 5 both take an ImageView, so swapping those two ids would compile and run
        // the other handler.
        switch (this.classId) {
            case 0:
                return MallItemCardView.onGoodsSelected$lambda$0(this.itemCardView, (List) obj);
            case 1:
                return MallItemCardView.onGoodsChosen$lambda$1(this.itemCardView, (List) obj);
            case 2:
                return MallItemCardView.onSupplierSelected$lambda$2(this.itemCardView, (List) obj);
            case 3:
                return MallItemCardView.onClassifySelected$lambda$3(this.itemCardView, (List) obj);
            case 4:
                return MallItemCardView.onAddClick$lambda$4(this.itemCardView, (ImageView) obj);
            case 5:
                return MallItemCardView.onSearchClick$lambda$5(this.itemCardView, (ImageView) obj);
            case 6:
                return MallItemCardView.onTopClick$lambda$6(this.itemCardView, (ConstraintLayout) obj);
            default:
                return MallItemCardView.onBrandSelected$lambda$7(this.itemCardView, (List) obj);
        }
    }
}
