/*
 * A stateless Function2 that casts both arguments to String and passes them, in order, to one of
 * four ScaleSettingScreenKt value-pair handlers picked by selector.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import kotlin.jvm.functions.Function2;

/** Two-string callback forwarding to the lambda body picked by {@code selector}. */
public final class SettingsStringPairDispatcher implements Function2 {
    public final int selector;

    public SettingsStringPairDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both casts run before the switch, so a non-String in either slot throws
        // ClassCastException whatever the selector, while null passes through. Any selector other
        // than 0 to 2 goes to onValuePairSubmit.
        String first = (String) arg1;
        String second = (String) arg2;
        switch (selector) {
            case 0: return ScaleSettingScreenKt.onValuePairChange(first, second);
            case 1: return ScaleSettingScreenKt.onValuePairConfirm(first, second);
            case 2: return ScaleSettingScreenKt.onValuePairSelect(first, second);
            default: return ScaleSettingScreenKt.onValuePairSubmit(first, second);
        }
    }
}
