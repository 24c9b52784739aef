package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Routes a TextView tap in PromptClickDialog: kind 0 cancel, 1 ok, any other value the message
 * text.
 */
public final class PromptClickInvoker implements Function1 {
    // selects which handler invoke() forwards to
    public final int kind;
    public final PromptClickDialog dialog;

    public PromptClickInvoker(PromptClickDialog promptClickDialog, int i) {
        this.kind = i;
        this.dialog = promptClickDialog;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param obj the function argument
     * @return the function result
     */
    @Override
    public final Object invoke(Object obj) {
        // The handler's return value is passed back to the caller unchanged.
        switch (this.kind) {
            case 0:
                return PromptClickDialog.onCancelClick(this.dialog, (TextView) obj);
            case 1:
                return PromptClickDialog.onOkClick(this.dialog, (TextView) obj);
            default:
                return PromptClickDialog.onMessageClick(this.dialog, (TextView) obj);
        }
    }
}
