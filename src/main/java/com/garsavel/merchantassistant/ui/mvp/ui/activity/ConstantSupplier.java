/*
 * Supplies a value without holding any activity instance, routing invoke by action code to one of
 * four static methods on different activity classes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class ConstantSupplier implements kotlin.jvm.functions.Function0 {
    public final int action;

    public ConstantSupplier(int i) {
        this.action = i;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 2 are mapped explicitly; any other code falls through to the warehouse
        // empty-screen action.
        switch (this.action) {
            case 0:
                return CompanySettingAty.unitResult();
            case 1:
                return ItemBrandActivity.getUnit();
            case 2:
                return ModifyPwdActivity.loadOperId();
            default:
                return WarehouseAllocationMethodActivityKt.emptyScreenAction();
        }
    }
}
