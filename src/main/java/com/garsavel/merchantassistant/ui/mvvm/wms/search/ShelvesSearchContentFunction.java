/*
 * Captures a search bar's text, hint and change handler, and when called with a Composer and a
 * boxed Integer, it renders that bar through one of two screens. id 0 renders the shelves
 * inventory search bar, and any other id renders the shelves-on list bar. All fields are final, so
 * showing different text takes a new instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.search;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Groups composable search bar lambdas; id picks the body that runs.
public final class ShelvesSearchContentFunction implements Function2 {
    public final int id;
    public final String text;
    public final String hint;
    /**
     * Only forwarded to the content function; it is never called here.
     */
    public final Function1 onTextChange;
    public final int changed;
    public final int defaults;

    /**
     * Unlike several sibling classes, this one takes id as the last argument.
     */
    public ShelvesSearchContentFunction(String text, String hint, Function1 onTextChange, int changed, int defaults, int id) {
        this.id = id;
        this.text = text;
        this.hint = hint;
        this.onTextChange = onTextChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to Composer and obj2 is unboxed from Integer; a null obj2 throws
        // NullPointerException before any rendering happens.
        switch (this.id) {
            case 0:
                return ShelvesInventorySearchScreenKt.searchBarContent(this.text, this.hint, this.onTextChange, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShelvesOnListScreenKt.searchBarContent(this.text, this.hint, this.onTextChange, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
