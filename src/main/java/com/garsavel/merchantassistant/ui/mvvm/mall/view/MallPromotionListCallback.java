/*
 * Pairs an EditText with a PromotionColumnInfo and forwards a selection result, together with
 * both, to one of seven MallPromotionColumnView helpers. Unlike the view-bound callbacks, it keeps
 * no reference to the view itself.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.widget.EditText;

import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionSchedule;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Selection result callbacks of MallPromotionColumnView, chosen by classId.

public final class MallPromotionListCallback implements Function1 {
    /**
     * Cases 0 to 5 each have their own helper. 6 and any other value reach onGoodsSelected.
     */
    public final int classId;
    public final PromotionColumnInfo info;
    public final EditText editText;

    public MallPromotionListCallback(EditText editText, PromotionColumnInfo promotionColumnInfo, int i) {
        this.classId = i;
        this.editText = editText;
        this.info = promotionColumnInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return MallPromotionColumnView.onVipTypesSelected$lambda$7(this.editText, this.info, (List) obj);
            case 1:
                return MallPromotionColumnView.onClsListSelected$lambda$6(this.editText, this.info, (List) obj);
            case 2:
                // This is the only case that takes a single PromotionSchedule. Passing it a List
                // fails this cast, and every other case receives a raw List whose element types go
                // unchecked.
                return MallPromotionColumnView.onScheduleSelected$lambda$8(this.editText, this.info, (PromotionSchedule) obj);
            case 3:
                return MallPromotionColumnView.onBrandSelected$lambda$5(this.editText, this.info, (List) obj);
            case 4:
                return MallPromotionColumnView.onClassListSelected$lambda$1(this.editText, this.info, (List) obj);
            case 5:
                return MallPromotionColumnView.onSupplierSelected$lambda$4(this.editText, this.info, (List) obj);
            default:
                return MallPromotionColumnView.onGoodsSelected$lambda$0(this.editText, this.info, (List) obj);
        }
    }
}
