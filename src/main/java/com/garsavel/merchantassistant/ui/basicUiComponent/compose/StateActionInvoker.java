/*
 * Pairs a MutableState with a callback and, when invoked, hands both to one of four helpers chosen
 * by kind. Kinds 0 to 2 go to the prompt dialog's reset-and-invoke helpers for confirm, cancel and
 * dismiss, and any other kind goes to the inventory list's radio-button toggle.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import kotlin.jvm.functions.Function0;

public final class StateActionInvoker implements Function0 {
    // selects which handler the call is forwarded to
    public final int kind;
    public final Function0 action;
    public final androidx.compose.runtime.MutableState state;

    /**
     * This two-argument constructor always sets kind 3, which matches no case and so lands in
     * default, calling toggleRadioButton.
     */
    public StateActionInvoker(androidx.compose.runtime.MutableState state, Function0 action) {
        this.kind = 3;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Function0 onDismiss = this.action;
                androidx.compose.runtime.MutableState mutableState = this.state;
                return ShelvesInventoryListScreenKt.toggleRadioButton(mutableState, onDismiss);
            }
            case 2: {
                return ComposePromptDialogKt.resetAndInvokeDeprecatedDismiss(this.state, this.action);
            }
            case 1: {
                return ComposePromptDialogKt.resetAndInvokeDeprecatedCancel(this.state, this.action);
            }
            case 0: {
                return ComposePromptDialogKt.resetAndInvokeDeprecatedConfirm(this.state, this.action);
            }
        }
    }

    /**
     * Here the caller supplies kind: 0, 1 and 2 select confirm, cancel and dismiss, and any other
     * value behaves like the two-argument constructor.
     */
    public StateActionInvoker(androidx.compose.runtime.MutableState state, Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }
}
