package com.garsavel.merchantassistant.ui.mvvm.selector;

import functional.NoArgFunction;

/**
 * Type 0 returns the sheet type read from the activity. Every other type value returns the
 * promotion type instead.
 */
public final class SelectSupplierCallback implements NoArgFunction {
    public final int type;
    public final SelectSupplierActivity activity;

    public SelectSupplierCallback(SelectSupplierActivity selectSupplierActivity, int i) {
        this.type = i;
        this.activity = selectSupplierActivity;
    }

    @Override // functional.NoArgFunction
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return SelectSupplierActivity.readSheetType(this.activity);
            default:
                return SelectSupplierActivity.readPromotionType(this.activity);
        }
    }
}
