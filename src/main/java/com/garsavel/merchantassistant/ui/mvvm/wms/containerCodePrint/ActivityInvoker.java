/*
 * Adapts static methods of WmsContainerCodePrintActivity to Kotlin's Function1. The constructor's
 * id chooses the target method, and that method's return value goes back to the Kotlin caller.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the activity's lambda bodies, selected by id.
public final class ActivityInvoker implements Function1 {
    public final int id;
    public final WmsContainerCodePrintActivity obj;

    public ActivityInvoker(WmsContainerCodePrintActivity wmsContainerCodePrintActivity, int i) {
        this.id = i;
        this.obj = wmsContainerCodePrintActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 1 unboxes a Boolean and throws on null. Any id other than 0 and 1 expects a List.
        switch (this.id) {
            case 0:
                return WmsContainerCodePrintActivity.hideKeyboardForInput(this.obj, obj);
            case 1:
                return WmsContainerCodePrintActivity.onPrintAreaReady(this.obj, ((Boolean) obj).booleanValue());
            default:
                return WmsContainerCodePrintActivity.onContainerCodesLoaded(this.obj, (List) obj);
        }
    }
}
