/*
 * Builds a keyboard-action callback. It receives one argument from the text field, casts it to
 * z0_2 and passes it, with the stored state, text and m2_2 handle, either to the search view's
 * search handler or to the order head item's done handler. Only the constructor used decides which
 * of the two runs.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.ui.platform.m2_2;
import kotlin.jvm.functions.Function1;

public final class TextFieldLambda implements Function1 {
    // selects which keyboard action handler the call is forwarded to
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final String text;
    public final m2_2 platformHandle;

    /**
     * The parameter order state, text, handle selects the search variant and sets kind 1.
     */
    public TextFieldLambda(androidx.compose.runtime.MutableState state, String text, m2_2 platformHandle) {
        this.kind = 1;
        this.state = state;
        this.text = text;
        this.platformHandle = platformHandle;
    }

    /**
     * The parameter order text, handle, state selects the order head variant and sets kind 0. Both
     * constructors take the same types in a different order, so reordering the arguments at a call
     * site switches the handler.
     */
    public TextFieldLambda(String text, m2_2 platformHandle, androidx.compose.runtime.MutableState state) {
        this.kind = 0;
        this.text = text;
        this.platformHandle = platformHandle;
        this.state = state;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 1: {
                m2_2 handle = this.platformHandle;
                String string = this.text;
                androidx.compose.runtime.MutableState mutableState = this.state;
                // result must be a z0_2, or the cast throws before the handler runs.
                return SearchViewKt.handleKeyboardSearch(mutableState, string, handle, (androidx.compose.foundation.text.z0_2) result);
            }
            default: {
                m2_2 handle = this.platformHandle;
                String string = this.text;
                androidx.compose.runtime.MutableState mutableState = this.state;
                return OrderHeadItemKt.onKeyboardDone(mutableState, string, handle, (androidx.compose.foundation.text.z0_2) result);
            }
        }
    }
}
