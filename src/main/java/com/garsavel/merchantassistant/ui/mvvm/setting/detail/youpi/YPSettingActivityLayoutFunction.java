/*
 * Adapts a Kotlin Function1 to one of three layout click handlers on YPSettingActivity. The
 * handler is chosen by classId, and the handler's return value becomes the function's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

public final class YPSettingActivityLayoutFunction implements Function1 {
    public final int classId;
    public final YPSettingActivity activity;

    public YPSettingActivityLayoutFunction(YPSettingActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 maps to the first handler and 1 to the second; any other value, for example 5, maps to
        // the third.
        switch (this.classId) {
            case 0:
                // The argument is cast to ConstraintLayout, so passing any other type throws
                // ClassCastException.
                return YPSettingActivity.onFirstLayoutClick(this.activity, (ConstraintLayout) obj);
            case 1:
                return YPSettingActivity.onSecondLayoutClick(this.activity, (ConstraintLayout) obj);
            default:
                return YPSettingActivity.onThirdLayoutClick(this.activity, (ConstraintLayout) obj);
        }
    }
}
