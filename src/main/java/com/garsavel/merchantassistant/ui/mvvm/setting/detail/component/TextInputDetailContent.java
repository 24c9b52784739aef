package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;

import functional.TwoArgFunction;
import functional.UnaryFunction;

/**
 * Holds a text-input setting's title, hint, value, suffix, error and maxLength so the row can be
 * composed later. kind chooses between two entry points.
 */
public final class TextInputDetailContent implements TwoArgFunction {
    public final int kind;
    public final String hint;
    public final String value;
    public final String suffix;
    public final String title;
    public final String error;
    public final boolean enabled;
    public final int maxLength;

    public final UnaryFunction onValueChange;

    public final int heightDp;
    public final int widthDp;

    /**
     * hint, value and suffix are adjacent Strings, and error is another String after enabled.
     * Swapping any of them still compiles, so callers must match positions exactly.
     */
    public TextInputDetailContent(String title, String hint, String value, String suffix, boolean enabled, String error, int maxLength, UnaryFunction onValueChange, int widthDp, int heightDp, int kind) {
        this.kind = kind;
        this.title = title;
        this.hint = hint;
        this.value = value;
        this.suffix = suffix;
        this.enabled = enabled;
        this.error = error;
        this.maxLength = maxLength;
        this.onValueChange = onValueChange;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override // functional.TwoArgFunction
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 calls TextInputSettingWithDefaults and any other value calls
        // TextInputSettingContentWithDefaults, with identical arguments.
        switch (kind) {
            case 0:
                return TextInputSettingKt.TextInputSettingWithDefaults(title,
                        hint, value, suffix, enabled, error, maxLength, onValueChange,
                        widthDp, heightDp, (Composer) composer, (Integer) changed);
            default:
                return TextInputSettingKt.TextInputSettingContentWithDefaults(title,
                        hint, value, suffix, enabled, error, maxLength, onValueChange,
                        widthDp, heightDp, (Composer) composer, (Integer) changed);
        }
    }
}
