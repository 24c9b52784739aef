/*
 * A one-argument callback bound to an ItemCardView that routes invoke to one of seven ItemCardView
 * methods according to kind. Kinds 0 to 3 expect a List argument, 4 and 5 expect an ImageView, and
 * any other kind expects a ConstraintLayout. An argument of a different type throws
 * ClassCastException at the cast.
 */
package com.garsavel.merchantassistant.ui.view.cardview;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemCardViewFunction implements Function1 {
    public final int kind;
    public final ItemCardView view;

    public ItemCardViewFunction(ItemCardView itemCardView, int kind) {
        this.kind = kind;
        this.view = itemCardView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind selects which ItemCardView callback this instance forwards to
        switch (this.kind) {
            case 0:
                return ItemCardView.adapterDataLambda(this.view, (List) obj);
            case 1:
                return ItemCardView.brandsAdapterLambda(this.view, (List) obj);
            case 2:
                return ItemCardView.classifiesAdapterLambda(this.view, (List) obj);
            case 3:
                return ItemCardView.goodsAdapterLambda(this.view, (List) obj);
            case 4:
                return ItemCardView.adapterSecondImageLambda(this.view, (ImageView) obj);
            case 5:
                return ItemCardView.adapterFirstImageLambda(this.view, (ImageView) obj);
            // Every kind above 5, and any negative kind, ends up here.
            default:
                return ItemCardView.adapterLayoutLambda(this.view, (ConstraintLayout) obj);
        }
    }
}
