/*
 * Adapts a Kotlin Function1 to one of three layout click handlers on YPSettingFragment, chosen by
 * classId. The argument is cast to ConstraintLayout, and the handler's return value is the
 * function's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

public final class YPSettingFragmentLayoutFunction implements Function1 {
    public final int classId;
    public final YPSettingFragment fragment;

    public YPSettingFragmentLayoutFunction(YPSettingFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 selects the first handler and 1 the second; any other value, for example 2 or -1,
        // selects the third.
        switch (this.classId) {
            case 0:
                // A non-ConstraintLayout argument throws ClassCastException here, before any
                // handler runs.
                return YPSettingFragment.onFirstLayoutClick(this.fragment, (ConstraintLayout) obj);
            case 1:
                return YPSettingFragment.onSecondLayoutClick(this.fragment, (ConstraintLayout) obj);
            default:
                return YPSettingFragment.onThirdLayoutClick(this.fragment, (ConstraintLayout) obj);
        }
    }
}
