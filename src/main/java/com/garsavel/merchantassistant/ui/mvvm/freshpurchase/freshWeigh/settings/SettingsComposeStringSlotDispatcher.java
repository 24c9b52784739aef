/*
 * Captures two strings, a Function2 and two ints so a Compose restart lambda can re-run a setting
 * item or row with those same values. It adds the Composer and int it receives at call time.
 * Selector 0 picks restartSettingItem, and every other value picks restartSettingRow.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Composable restart slot re-invoking a setting item with its captured arguments. */
public final class SettingsComposeStringSlotDispatcher implements Function2 {
    public final int selector;
    public final String title;
    public final String subtitle;
    public final Function2 callback;
    public final int firstInt;
    public final int secondInt;

    public SettingsComposeStringSlotDispatcher(
            String title,
            String subtitle,
            Function2 callback,
            int firstInt,
            int secondInt,
            int selector
    ) {
        this.selector = selector;
        this.title = title;
        this.subtitle = subtitle;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // This unboxing means a null second argument throws NullPointerException before either
        // restart target is reached.
        int changed = (Integer) arg2;
        switch (selector) {
            case 0: return ScaleSettingScreenKt.restartSettingItem(title, subtitle, callback, firstInt, secondInt, composer, changed);
            default: return ScaleSettingScreenKt.restartSettingRow(title, subtitle, callback, firstInt, secondInt, composer, changed);
        }
    }
}
