/*
 * Captures a modifier, a MutableState and a String. When invoked with a content Function2, a
 * Composer and an Integer flag, it renders that content inside either the generic edit-text
 * container or the baud-rate input of the scale settings screen. The mode comes only from which
 * constructor was used.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.ScaleSettingScreenKt;

public final class ScreenSlotLambda3 implements kotlin.jvm.functions.Function3 {
    // Selects the composable that invoke() delegates to.
    public final int mode;
    public final androidx.compose.ui.e_2 modifier;
    public final androidx.compose.runtime.MutableState state;
    public final String text;

    /**
     * With the state before the text, this constructor fixes mode 1; the swapped order below fixes
     * mode 0. Both branches still receive modifier, state and text in the same order.
     */
    public ScreenSlotLambda3(androidx.compose.ui.e_2 modifier, androidx.compose.runtime.MutableState state, String text) {
        this.mode = 1;
        this.modifier = modifier;
        this.state = state;
        this.text = text;
    }

    public ScreenSlotLambda3(androidx.compose.ui.e_2 modifier, String text, androidx.compose.runtime.MutableState state) {
        this.mode = 0;
        this.modifier = modifier;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke(Object content, Object composer, Object flags) {
        switch (this.mode) {
            case 0:
                return EditTextKt.editTextContainer(this.modifier, this.state, this.text, (kotlin.jvm.functions.Function2) content, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            default:
                return ScaleSettingScreenKt.renderBaudRateInput(this.modifier, this.state, this.text, (kotlin.jvm.functions.Function2) content, (androidx.compose.runtime.Composer) composer, (Integer) flags);
        }
    }
}
