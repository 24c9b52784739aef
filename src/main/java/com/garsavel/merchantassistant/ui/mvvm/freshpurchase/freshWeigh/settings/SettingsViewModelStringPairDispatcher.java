/*
 * A two-string callback with the view model and activity captured. It routes to
 * ScaleSettingScreenKt.confirmValuePair for selector 0 and to applyValuePair for every other
 * value, always passing viewModel, activity, then both strings in order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

/** Two-string callback bound to the view model and activity, picked by {@code selector}. */
public final class SettingsViewModelStringPairDispatcher implements Function2 {
    public final int selector;
    public final FreshWeighScaleSettingViewModel viewModel;
    public final Activity activity;

    public SettingsViewModelStringPairDispatcher(
            FreshWeighScaleSettingViewModel viewModel,
            Activity activity,
            int selector
    ) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both casts precede the switch, so a non-String argument throws ClassCastException
        // whichever target was chosen, and null strings reach the target as they are.
        String first = (String) arg1;
        String second = (String) arg2;
        switch (selector) {
            case 0: return ScaleSettingScreenKt.confirmValuePair(viewModel, activity, first, second);
            default: return ScaleSettingScreenKt.applyValuePair(viewModel, activity, first, second);
        }
    }
}
