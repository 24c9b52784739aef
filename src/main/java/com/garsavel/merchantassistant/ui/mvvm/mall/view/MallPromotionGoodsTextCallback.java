/*
 * Binds a MallPromotionGoodsDialog to one of two TextView handlers so that either can be passed as
 * a one-argument Kotlin function. The argument is cast to TextView before the call, and a
 * non-TextView argument throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

// Text view click callbacks of MallPromotionGoodsDialog, chosen by classId.

public final class MallPromotionGoodsTextCallback implements Function1 {
    /**
     * 0 picks the lambda$1 handler, and every other value picks the lambda$2 handler.
     */
    public final int classId;
    public final MallPromotionGoodsDialog dialog;

    public MallPromotionGoodsTextCallback(MallPromotionGoodsDialog mallPromotionGoodsDialog, int i) {
        this.classId = i;
        this.dialog = mallPromotionGoodsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return MallPromotionGoodsDialog._init_$lambda$3$lambda$1(this.dialog, (TextView) obj);
            default:
                return MallPromotionGoodsDialog._init_$lambda$3$lambda$2(this.dialog, (TextView) obj);
        }
    }
}
