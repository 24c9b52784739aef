/*
 * Captures every argument of an edit text composable so it can later run with just a composer and
 * the changed-flag int. Two constructors fix the tag: the one with onChange in seventh place
 * yields 0 and deprecatedEditTextUpdate, and the one with onChange second yields 1 and
 * editTextImplUpdate. Both targets receive the same argument list.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.foundation.text.b1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.e_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambda capturing the arguments of an edit text, including its change callback. */
public final class TextFieldComposeFunction implements Function2 {

    public final int kind;
    public final String label;
    public final Modifier modifier;
    public final String placeholder;
    public final boolean enabled;
    public final b1_2 textStyle;
    public final e_2 shape;
    public final Function1 onChange;
    public final int minLines;
    public final int maxLines;

    public TextFieldComposeFunction(String label, Modifier modifier, String placeholder,
                             boolean enabled, b1_2 textStyle, e_2 shape,
                             Function1 onChange, int minLines, int maxLines) {
        this.kind = 0;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.shape = shape;
        this.onChange = onChange;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    /**
     * Stores the same fields as the first constructor with onChange moved to second position; that
     * position alone decides which target invoke calls.
     */
    public TextFieldComposeFunction(String label, Function1 onChange, Modifier modifier,
                             String placeholder, boolean enabled, b1_2 textStyle,
                             e_2 shape, int minLines, int maxLines) {
        this.kind = 1;
        this.label = label;
        this.onChange = onChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.shape = shape;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Only 0 and 1 are ever stored, so the default branch serves tag 1. arg1 is cast to
        // Composer and arg2 is unboxed, so a null flag value throws NullPointerException.
        switch (this.kind) {
            case 0:
                return EditTextKt.deprecatedEditTextUpdate(label, modifier, placeholder,
                        enabled, textStyle, shape, onChange,
                        minLines, maxLines, (Composer) arg1, (int) arg2);
            default:
                return EditTextKt.editTextImplUpdate(label, modifier, placeholder,
                        enabled, textStyle, shape, onChange,
                        minLines, maxLines, (Composer) arg1, (int) arg2);
        }
    }
}
