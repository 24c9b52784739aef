package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import functional.NoArgFunction;

/**
 * Lazy supplier for the department selection screen.
 */
public final class SelectDepartmentSupplier implements NoArgFunction {
    public final int kind;
    public final SelectDepartmentActivity activity;

    public SelectDepartmentSupplier(SelectDepartmentActivity selectDepartmentActivity, int i) {
        this.kind = i;
        this.activity = selectDepartmentActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 inflates the binding. Any other value reads the previous department number.
        switch (kind) {
            case 0:
                return SelectDepartmentActivity.inflateBinding(activity);
            default:
                return SelectDepartmentActivity.readOldDptNo(activity);
        }
    }
}
