/*
 * Binds a PromotionSearchActivity to one of its ten static handlers, so each view click or list
 * result can be handed over as a Kotlin one-argument callback that carries the activity with it.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

// Forwards the argument to one of the activity's callbacks, chosen by id.
public final class PromotionSearchDispatcher implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final PromotionSearchActivity activity;

    public PromotionSearchDispatcher(PromotionSearchActivity promotionSearchActivity, int id) {
        this.id = id;
        this.activity = promotionSearchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Argument types by id: 0, 1, 8 and every id not listed, such as 9, take a
        // ConstraintLayout; 2, 4, 5, 6 and 7 take a TextView; 3 takes the loaded List. Handler
        // names do not follow id order, for example id 6 calls onFirstTextClick and id 2
        // onSecondTextClick.
        switch (this.id) {
            case 0:
                return PromotionSearchActivity.onFirstLayoutClick(this.activity, (ConstraintLayout) obj);
            case 1:
                return PromotionSearchActivity.onFourthLayoutClick(this.activity, (ConstraintLayout) obj);
            case 2:
                return PromotionSearchActivity.onSecondTextClick(this.activity, (TextView) obj);
            case 3:
                return PromotionSearchActivity.onSearchListLoaded(this.activity, (List) obj);
            case 4:
                return PromotionSearchActivity.onFifthTextClick(this.activity, (TextView) obj);
            case 5:
                return PromotionSearchActivity.onFourthTextClick(this.activity, (TextView) obj);
            case 6:
                return PromotionSearchActivity.onFirstTextClick(this.activity, (TextView) obj);
            case 7:
                return PromotionSearchActivity.onThirdTextClick(this.activity, (TextView) obj);
            case 8:
                return PromotionSearchActivity.onSecondLayoutClick(this.activity, (ConstraintLayout) obj);
            default:
                return PromotionSearchActivity.onThirdLayoutClick(this.activity, (ConstraintLayout) obj);
        }
    }
}
