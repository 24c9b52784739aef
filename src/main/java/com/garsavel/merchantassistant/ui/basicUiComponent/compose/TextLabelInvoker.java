/*
 * Supplies a decoration box for a text field. invoke receives the inner text field as a Function2
 * plus a Composer and changed flags, and forwards them, with the stored label text and
 * MutableState, to one of five decorators picked by kind.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.TextInputSettingKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class TextLabelInvoker implements Function3 {
    // selects which decoration box the call is forwarded to
    public final int kind;
    public final String text;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The two constructors differ only in whether text or state comes first. Both store the same
     * fields and take kind explicitly, so either order behaves the same.
     */
    public TextLabelInvoker(String text, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    public TextLabelInvoker(androidx.compose.runtime.MutableState state, String text, int kind) {
        this.kind = kind;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object index) {
        int kind = this.kind;
        // innerTextField must be a Function2 and index an Integer, or the casts or the unboxing
        // throw before any decorator runs.
        Function2 innerField = (Function2)innerTextField;
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
        int value = (Integer)index;
        switch (kind) {
            // Kinds 0 to 3 each have their own case; any other value, such as 4, uses
            // TextInputSettingLandInnerField.
            default: {
                return TextInputSettingKt.TextInputSettingLandInnerField(text, state, innerField, currentComposer, value);
            }
            case 3: {
                return TextInputSettingKt.TextInputSettingInnerField(text, state, innerField, currentComposer, value);
            }
            case 2: {
                return FieldMappingScreenKt.renderContentInputField(text, state, innerField, currentComposer, value);
            }
            case 1: {
                return SearchViewKt.decorateSearchField(text, state, innerField, currentComposer, value);
            }
            case 0: {
                return OrderHeadItemKt.decorateInnerTextField(text, state, innerField, currentComposer, value);
            }
        }
    }
}
