/*
 * Click listener that sends a button click to one of four static BaseOrderDetailAty handlers. The
 * selector given at construction picks the handler, and the handler receives the stored activity,
 * the button and the clicked view.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.view.View;

import com.garsavel.merchantassistant.base.button.Button;
import com.garsavel.merchantassistant.base.button.IButton;

public final class ButtonClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final BaseOrderDetailAty orderDetail;
    /**
     * Kept as IButton even though the constructor only accepts the concrete Button type.
     */
    public final IButton button;

    public ButtonClickDispatcher(BaseOrderDetailAty orderDetail, Button button, int selector) {
        this.selector = selector;
        this.orderDetail = orderDetail;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0, 1 and 2 map to the select, press and tap handlers; any other value, such as
        // 3 or -1, goes to onLandCenterButtonClick.
        switch (this.selector) {
            case 0:
                BaseOrderDetailAty.onLandCenterButtonSelect(this.orderDetail, this.button, view);
                return;
            case 1:
                BaseOrderDetailAty.onLandCenterButtonPress(this.orderDetail, this.button, view);
                return;
            case 2:
                BaseOrderDetailAty.onLandCenterButtonTap(this.orderDetail, this.button, view);
                return;
            default:
                BaseOrderDetailAty.onLandCenterButtonClick(this.orderDetail, this.button, view);
                return;
        }
    }
}
