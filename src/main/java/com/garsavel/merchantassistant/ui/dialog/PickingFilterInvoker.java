package com.garsavel.merchantassistant.ui.dialog;

import android.widget.RadioButton;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a RadioButton to one PickingFilterPopupWindow filter: kind 0 all, 1 picked, any other
 * value not picked.
 */
public final class PickingFilterInvoker implements Function1 {
    // selects which handler invoke() forwards to
    public final int kind;
    public final PickingFilterPopupWindow window;

    public PickingFilterInvoker(PickingFilterPopupWindow pickingFilterPopupWindow, int i) {
        this.kind = i;
        this.window = pickingFilterPopupWindow;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param obj the function argument
     * @return the function result
     */
    @Override
    public final Object invoke(Object obj) {
        // obj must be a RadioButton, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PickingFilterPopupWindow.selectAllFilter(this.window, (RadioButton) obj);
            case 1:
                return PickingFilterPopupWindow.selectPickedFilter(this.window, (RadioButton) obj);
            default:
                return PickingFilterPopupWindow.selectNotPickedFilter(this.window, (RadioButton) obj);
        }
    }
}
