/*
 * Turns the four *_delegate helpers of MallPromotionGoodsDialog into no-argument Kotlin functions,
 * each bound to one dialog instance. A helper is called only when invoke runs, so it sees the
 * dialog as it is at that moment, not as it was at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import kotlin.jvm.functions.Function0;

// Value providers of MallPromotionGoodsDialog, chosen by classId.

public final class MallPromotionGoodsSupplier implements Function0 {
    /**
     * 0 to 2 select the itemNameOrEmpty, itemNoOrEmpty and itemSubNoOrEmpty helpers. 3 and any
     * other value reach unitNoOrEmpty.
     */
    public final int classId;
    public final MallPromotionGoodsDialog dialog;

    public MallPromotionGoodsSupplier(MallPromotionGoodsDialog mallPromotionGoodsDialog, int i) {
        this.classId = i;
        this.dialog = mallPromotionGoodsDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MallPromotionGoodsDialog.itemNameOrEmpty_delegate$lambda$8(this.dialog);
            case 1:
                return MallPromotionGoodsDialog.itemNoOrEmpty_delegate$lambda$10(this.dialog);
            case 2:
                return MallPromotionGoodsDialog.itemSubNoOrEmpty_delegate$lambda$12(this.dialog);
            default:
                return MallPromotionGoodsDialog.unitNoOrEmpty_delegate$lambda$14(this.dialog);
        }
    }
}
