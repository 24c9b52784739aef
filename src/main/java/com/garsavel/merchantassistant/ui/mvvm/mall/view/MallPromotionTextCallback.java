/*
 * Binds a MallPromotionColumnView and a PromotionColumnInfo to one of five EditText click helpers
 * of that view. This lets each helper be passed as a one-argument Kotlin function. The clicked
 * EditText arrives as the argument and is cast before the call.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.widget.EditText;

import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;

import kotlin.jvm.functions.Function1;

// Text field click callbacks of MallPromotionColumnView, chosen by classId.

public final class MallPromotionTextCallback implements Function1 {
    /**
     * 0 to 3 each have their own helper. 4 and any other value reach onClsClick. All five branches
     * take the same argument types, so a wrong id compiles and opens a different selector without
     * any error.
     */
    public final int classId;
    public final PromotionColumnInfo info;
    public final MallPromotionColumnView columnView;

    public MallPromotionTextCallback(MallPromotionColumnView mallPromotionColumnView, PromotionColumnInfo promotionColumnInfo, int i) {
        this.classId = i;
        this.columnView = mallPromotionColumnView;
        this.info = promotionColumnInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return MallPromotionColumnView.onBranchSelectorClick$lambda$0(this.columnView, this.info, (EditText) obj);
            case 1:
                return MallPromotionColumnView.onVipClsClick$lambda$3(this.columnView, this.info, (EditText) obj);
            case 2:
                return MallPromotionColumnView.onProDateClick$lambda$6(this.columnView, this.info, (EditText) obj);
            case 3:
                return MallPromotionColumnView.onDateSelectorClick$lambda$1(this.columnView, this.info, (EditText) obj);
            default:
                return MallPromotionColumnView.onClsClick$lambda$2(this.columnView, this.info, (EditText) obj);
        }
    }
}
