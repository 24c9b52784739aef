/*
 * Produces two lazily evaluated values for the department picker as Kotlin Function0 instances.
 * With kind 0 it returns the inflated view binding. Any other kind returns the previously selected
 * department number read by the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import kotlin.jvm.functions.Function0;

public final class SelectDepartmentSupplier implements Function0 {
    public final int kind;
    public final SelectDepartmentActivity activity;

    public SelectDepartmentSupplier(SelectDepartmentActivity selectDepartmentActivity, int i) {
        this.kind = i;
        this.activity = selectDepartmentActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SelectDepartmentActivity.inflateBinding(activity);
            default:
                return SelectDepartmentActivity.readOldDptNo(activity);
        }
    }
}
