/*
 * Carries every input of a text-input setting row: title, hint, value, suffix, enabled flag, error
 * text, max length, change callback, width and height. It re-emits them through TextInputSettingKt
 * when invoked with a Composer and an Integer change flag. Kind 0 uses
 * TextInputSettingWithDefaults and all other kinds TextInputSettingContentWithDefaults, each given
 * the fields in constructor order.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class TextInputDetailContent implements Function2 {
    public final int kind;
    public final String hint;
    public final String value;
    public final String suffix;
    public final String title;
    public final String error;
    public final boolean enabled;
    public final int maxLength;

    public final Function1 onValueChange;

    public final int heightDp;
    public final int widthDp;

    /**
     * Parameter order differs from field order: error comes after enabled, and kind is last.
     * Callers passing positional Strings must keep this sequence, because swapping any two still
     * compiles.
     */
    public TextInputDetailContent(String title, String hint, String value, String suffix, boolean enabled, String error, int maxLength, Function1 onValueChange, int widthDp, int heightDp, int kind) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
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
