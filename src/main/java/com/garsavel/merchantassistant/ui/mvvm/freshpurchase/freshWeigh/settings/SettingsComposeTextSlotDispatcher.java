/*
 * Turns text-input change events into calls on one of four ScaleSettingScreenKt handlers. Each
 * handler receives the two captured MutableState values, a Function2 and the new value. Selectors
 * 0 to 2 read the argument as a String, and any other selector reads it as an a0_2. Two
 * constructors accept the captures in different orders but fill the same fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.a0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Text input change callback bound to two states and an action, picked by {@code selector}. */
public final class SettingsComposeTextSlotDispatcher implements Function1 {
    public final int selector;
    public final MutableState firstState;
    public final Function2 callback;
    public final MutableState secondState;

    public SettingsComposeTextSlotDispatcher(
            MutableState firstState,
            Function2 callback,
            MutableState secondState,
            int selector
    ) {
        this.selector = selector;
        this.firstState = firstState;
        this.callback = callback;
        this.secondState = secondState;
    }

    /**
     * firstState and secondState share a type, so a swapped pair compiles and reaches every
     * handler reversed.
     */
    public SettingsComposeTextSlotDispatcher(
            Function2 callback,
            MutableState firstState,
            MutableState secondState,
            int selector
    ) {
        this.selector = selector;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            // Each case casts into its own local so the String and a0_2 paths can differ. A wrong
            // type throws ClassCastException only on the branch that actually runs.
            case 0: {
                String value = (String) arg;
                return ScaleSettingScreenKt.onInputChange(firstState, callback, secondState, value);
            }
            case 1: {
                String value = (String) arg;
                return ScaleSettingScreenKt.onNumberInputChange(firstState, callback, secondState, value);
            }
            case 2: {
                String value = (String) arg;
                return ScaleSettingScreenKt.onTextInputChange(firstState, callback, secondState, value);
            }
            // Reached by selector 3 and by any unlisted value.
            default: {
                a0_2 value = (a0_2) arg;
                return ScaleSettingScreenKt.onFieldValueInputChange(firstState, callback, secondState, value);
            }
        }
    }
}
