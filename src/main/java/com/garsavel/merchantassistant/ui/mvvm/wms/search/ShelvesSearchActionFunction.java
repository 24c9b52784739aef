/*
 * Binds the search activity and one MutableState to a no-argument function that opens a selection
 * dialog. id 0 opens the store dialog, id 1 the supplier dialog, and any other id the goods
 * dialog. Whichever opener runs receives the same state object, so the caller has to supply the
 * state that belongs to the chosen id.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.search;

import androidx.compose.runtime.MutableState;

// Groups the dialog-opening lambdas of the search screen; id picks the body that runs.
public final class ShelvesSearchActionFunction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final ShelvesInventorySearchAty activity;
    public final MutableState state;

    public ShelvesSearchActionFunction(ShelvesInventorySearchAty activity, MutableState state, int id) {
        this.id = id;
        this.activity = activity;
        this.state = state;
    }

    /**
     * Returns the opener's result as Object; this class adds no work before or after the call.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ShelvesInventorySearchScreenKt.openStoreDialog(this.activity, this.state);
            case 1:
                return ShelvesInventorySearchScreenKt.openSupDialog(this.activity, this.state);
            default:
                return ShelvesInventorySearchScreenKt.openGoodsDialog(this.activity, this.state);
        }
    }
}
