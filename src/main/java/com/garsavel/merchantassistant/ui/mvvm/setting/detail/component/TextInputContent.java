package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.b1_2;
import androidx.compose.ui.text.input.TextFieldValue;

import functional.UnaryFunction;

/**
 * Takes one argument, the edited TextFieldValue, and passes it along with the captured settings.
 * No composer is involved, unlike the TwoArgFunction holders.
 */
public final class TextInputContent implements UnaryFunction {
    public final int kind;
    public final boolean enabled;
    public final int maxLength;

    public final UnaryFunction onValueChange;
    public final b1_2 state;

    public TextInputContent(boolean enabled, int maxLength,
                            UnaryFunction onValueChange, b1_2 state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.maxLength = maxLength;
        this.onValueChange = onValueChange;
        this.state = state;
    }

    @Override // functional.UnaryFunction
    public final Object invoke(Object value) {
        // value must be a TextFieldValue for every kind. Kind 0 calls TextInputSettingNewValue and
        // any other kind calls TextInputSettingUpdateValue.
        switch (kind) {
            case 0:
                return TextInputSettingKt.TextInputSettingNewValue(enabled,
                        maxLength, onValueChange,
                        state, (TextFieldValue) value);
            default:
                return TextInputSettingKt.TextInputSettingUpdateValue(enabled,
                        maxLength, onValueChange,
                        state, (TextFieldValue) value);
        }
    }
}
