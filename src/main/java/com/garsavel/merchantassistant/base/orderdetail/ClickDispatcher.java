/*
 * Shared click listener for plain views on the order detail screen. The selector chosen at
 * construction decides which static BaseOrderDetailAty handler receives the stored activity and
 * the clicked view.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final BaseOrderDetailAty orderDetail;

    public ClickDispatcher(BaseOrderDetailAty orderDetail, int selector) {
        this.selector = selector;
        this.orderDetail = orderDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 3 pick the filter popup, more menu, scan and department handlers; any
        // other value goes to the cart memo handler.
        switch (this.selector) {
            case 0:
                BaseOrderDetailAty.openFilterPopup(this.orderDetail, view);
                return;
            case 1:
                BaseOrderDetailAty.onMoreMenuClick(this.orderDetail, view);
                return;
            case 2:
                BaseOrderDetailAty.onScanButtonClick(this.orderDetail, view);
                return;
            case 3:
                BaseOrderDetailAty.onDepartmentClick(this.orderDetail, view);
                return;
            default:
                BaseOrderDetailAty.onShopCartMemoClick(this.orderDetail, view);
                return;
        }
    }
}
