/*
 * Acts as a Compose content lambda that takes a RowScope receiver, a Composer and an int. It
 * forwards them, together with two captured MutableState values and a Function2, to one of four
 * ScaleSettingScreenKt row-content functions. The two constructors take the same values in
 * different orders but fill the same fields, so invoke sees the same layout whichever one was
 * used.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable content slot with a layout scope receiver, picked by {@code selector}. */
public final class SettingsComposeSlotDispatcher implements Function3 {
    public final int selector;
    public final MutableState firstState;
    public final Function2 action;
    public final MutableState secondState;

    public SettingsComposeSlotDispatcher(
            MutableState firstState,
            Function2 action,
            MutableState secondState,
            int selector
    ) {
        this.selector = selector;
        this.firstState = firstState;
        this.action = action;
        this.secondState = secondState;
    }

    /**
     * firstState and secondState share a type, so passing them in the wrong order still compiles
     * and silently swaps them in every target call.
     */
    public SettingsComposeSlotDispatcher(
            Function2 action,
            MutableState firstState,
            MutableState secondState,
            int selector
    ) {
        this.selector = selector;
        this.action = action;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        RowScope receiver = (RowScope) arg1;
        Composer composer = (Composer) arg2;
        // This is an unboxing, so a null third argument throws NullPointerException here, before
        // the switch picks a target.
        int changed = (Integer) arg3;
        // Any selector other than 0 to 2, negatives included, renders through switchRowContent.
        switch (selector) {
            case 0: return ScaleSettingScreenKt.optionRowContent(firstState, action, secondState, receiver, composer, changed);
            case 1: return ScaleSettingScreenKt.inputRowContent(firstState, action, secondState, receiver, composer, changed);
            case 2: return ScaleSettingScreenKt.selectRowContent(firstState, action, secondState, receiver, composer, changed);
            default: return ScaleSettingScreenKt.switchRowContent(firstState, action, secondState, receiver, composer, changed);
        }
    }
}
