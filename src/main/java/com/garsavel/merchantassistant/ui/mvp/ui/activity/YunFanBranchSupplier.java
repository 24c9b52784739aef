/*
 * Supplies one of two lazily computed values for a branch settings screen as a Kotlin Function0:
 * the inflated view binding or the branch list read from the extras.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import kotlin.jvm.functions.Function0;

public final class YunFanBranchSupplier implements Function0 {
    public final int kind;
    public final YunFanBranchSettingActivity activity;

    public YunFanBranchSupplier(YunFanBranchSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return YunFanBranchSettingActivity.inflateBinding(this.activity);
            // Every kind other than 0 reads the branch-list extra.
            default:
                return YunFanBranchSettingActivity.readBranchListExtra(this.activity);
        }
    }
}
