/*
 * Wraps a SelectSupplierActivity as a Kotlin Function0 whose invoke returns the sheet type or the
 * promotion type read by the activity, depending on the constructor's code.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import kotlin.jvm.functions.Function0;

public final class SelectSupplierCallback implements Function0 {
    public final int type;
    public final SelectSupplierActivity activity;

    public SelectSupplierCallback(SelectSupplierActivity selectSupplierActivity, int i) {
        this.type = i;
        this.activity = selectSupplierActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only code 0 reads the sheet type; all other codes read the promotion type.
        switch (this.type) {
            case 0:
                return SelectSupplierActivity.readSheetType(this.activity);
            default:
                return SelectSupplierActivity.readPromotionType(this.activity);
        }
    }
}
