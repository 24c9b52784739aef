/*
 * A Function0 whose invoke() returns whatever one of three static factories produces, chosen by
 * the kind given at construction. No dialog is held.
 */
package com.garsavel.merchantassistant.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class DialogSupplier implements Function0 {
    // selects which factory invoke() forwards to
    public final int kind;

    public DialogSupplier(int i) {
        this.kind = i;
    }

    /**
     * Gets a result.
     *
     * @return a result
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AIResultSelectDialog.getDefaultCancelClick();
            case 1:
                return ItemPackageDialog.createItemPackageAdapter();
            default:
                return MoreSelectDialog.createMoreSelectAdapter();
        }
    }
}
