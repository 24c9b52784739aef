/*
 * Adapts five no-argument static callbacks of FreshOperationLogActivity to Kotlin's Function0.
 * Each callback is bound to the activity passed at construction and chosen by kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui;

public final class ActivitySupplier implements kotlin.jvm.functions.Function0 {
    public final FreshOperationLogActivity activity;
    public final int kind;

    public ActivitySupplier(FreshOperationLogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        // Kinds 0 to 3 map one to one to the month, create, custom-date and today callbacks; any
        // other kind, negatives included, runs the onShowDialog one.
        switch (kind) {
            case 0:
                return FreshOperationLogActivity.onMonthDateSelected$lambda0(this.activity);
            case 1:
                return FreshOperationLogActivity.onCreate$lambda0(this.activity);
            case 2:
                return FreshOperationLogActivity.onCustomDateClicked$lambda0(this.activity);
            case 3:
                return FreshOperationLogActivity.onTodayDateSelected$lambda0(this.activity);
            default:
                return FreshOperationLogActivity.onShowDialog$lambda1(this.activity);
        }
    }
}
