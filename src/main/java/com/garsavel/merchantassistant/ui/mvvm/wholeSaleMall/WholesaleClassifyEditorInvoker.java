/*
 * Wraps WholesaleClassifyEditorActivity's static result handlers as Kotlin Function1 objects, so
 * code expecting a one-argument function can deliver category lists, ids and success flags to the
 * editor screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each call to the WholesaleClassifyEditorActivity handler picked by selector.
public final class WholesaleClassifyEditorInvoker implements Function1 {
    public final WholesaleClassifyEditorActivity activity;
    public final int selector;

    public WholesaleClassifyEditorInvoker(WholesaleClassifyEditorActivity wholesaleClassifyEditorActivity, int i) {
        this.selector = i;
        this.activity = wholesaleClassifyEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects a List, 1 and 2 a String, and 3 or any other value a Boolean. An
        // argument of another type throws ClassCastException at the cast, while null passes the
        // cast and reaches the handler. The handler's return value becomes the function's result.
        switch (this.selector) {
            case 0:
                return WholesaleClassifyEditorActivity.handleCategoryList(this.activity, (List) obj);
            case 1:
                return WholesaleClassifyEditorActivity.handleInsertedId(this.activity, (String) obj);
            case 2:
                return WholesaleClassifyEditorActivity.handleUpdateResult(this.activity, (String) obj);
            case 3:
                return WholesaleClassifyEditorActivity.handleDeleteResult(this.activity, (Boolean) obj);
            default:
                return WholesaleClassifyEditorActivity.handleSortResult(this.activity, (Boolean) obj);
        }
    }
}
