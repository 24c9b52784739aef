/*
 * Deferred task for the text label dialog. Index 0 selects all of the text-size input, and any
 * other index shows the keyboard.
 */
package com.garsavel.merchantassistant.module.function.label;

public final /* synthetic */ class TextLabelDialogRunnable implements Runnable {
    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ TextLabelDialog dialog;

    public TextLabelDialogRunnable(TextLabelDialog textLabelDialog, int i) {
        this.caseIndex = i;
        this.dialog = textLabelDialog;
    }

    @Override
    public final void run() {
        if (this.caseIndex != 0) {
            TextLabelDialog.showKeyboardOnPost(this.dialog);
        } else {
            TextLabelDialog.selectAllTextSize(this.dialog);
        }
    }
}
