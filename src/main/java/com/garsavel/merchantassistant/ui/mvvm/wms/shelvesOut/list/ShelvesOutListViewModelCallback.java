/*
 * Adapts a ShelvesOutListViewModel into a one-argument function. The selector decides which
 * ShelvesOutListScreenKt action gets the model and how the argument is cast.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import kotlin.jvm.functions.Function1;

public final class ShelvesOutListViewModelCallback implements Function1 {
    public final int selector;
    public final ShelvesOutListViewModel model;

    public ShelvesOutListViewModelCallback(ShelvesOutListViewModel shelvesOutListViewModel, int i) {
        this.selector = i;
        this.model = shelvesOutListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects a String and 1 expects an Integer, which is unboxed, so null throws
        // NullPointerException. Selector 2 sends a ListItem to the click action, and every other
        // value sends a ListItem to the delete action.
        switch (selector) {
            case 0:
                return ShelvesOutListScreenKt.setSearchTextAction(this.model, (String) obj);
            case 1:
                return ShelvesOutListScreenKt.loadListByTab(this.model, ((Integer) obj).intValue());
            case 2:
                return ShelvesOutListScreenKt.handleItemClickAction(this.model, (ShelvesOutData.ListItem) obj);
            default:
                return ShelvesOutListScreenKt.handleDeleteAction(this.model, (ShelvesOutData.ListItem) obj);
        }
    }
}
