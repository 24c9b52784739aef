/*
 * Implements a one-argument callback that receives a TextFieldValue. It hands that value, together
 * with the captured enabled flag, max length, change callback and MutableState, to a
 * TextInputSettingKt handler. Kind 0 calls TextInputSettingNewValue and any other kind
 * TextInputSettingUpdateValue.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TextInputContent implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final int maxLength;

    public final Function1 onValueChange;
    /**
     * Stored by reference, so this callback and its creator work on the same state object.
     */
    public final MutableState state;

    public TextInputContent(boolean enabled, int maxLength,
                            Function1 onValueChange, MutableState state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.maxLength = maxLength;
        this.onValueChange = onValueChange;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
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
