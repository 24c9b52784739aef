/*
 * Acts as a one-argument Kotlin function that casts its argument to a view type. It returns
 * whatever one of four static ShelvesQuickInventoryDialog handlers returns for the stored dialog
 * and that view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ShelvesQuickInventoryFunction implements kotlin.jvm.functions.Function1 {
    // Selects the dialog callback this instance forwards to.
    public final int id;
    public final ShelvesQuickInventoryDialog dialog;

    public ShelvesQuickInventoryFunction(ShelvesQuickInventoryDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        // Id 0 accepts any View, id 2 needs an ImageView, and id 1 and the default need a
        // TextView. The argument's type must fit the id, or the cast throws.
        switch (id) {
            case 0:
                return ShelvesQuickInventoryDialog.onRootViewClick(dialog, (View) o);
            case 1:
                return ShelvesQuickInventoryDialog.onFirstTextClick(dialog, (TextView) o);
            case 2:
                return ShelvesQuickInventoryDialog.onImageClick(dialog, (ImageView) o);
            default:
                return ShelvesQuickInventoryDialog.onSecondTextClick(dialog, (TextView) o);
        }
    }
}
