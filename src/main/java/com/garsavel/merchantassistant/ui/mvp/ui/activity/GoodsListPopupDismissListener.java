/*
 * Shares one PopupWindow dismiss listener among five goods-related screens. It holds the screen as
 * a BaseActivity, and the action code picks both the subclass cast and the dismiss handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.PopupWindow;

import com.garsavel.merchantassistant.base.BaseActivity;

public final class GoodsListPopupDismissListener implements PopupWindow.OnDismissListener {
    public final BaseActivity activity;
    public final int action;

    public GoodsListPopupDismissListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // The code must match the activity's real class. For example, code 2 casts to
        // SaleActivity, so a GoodsListActivity registered with code 2 throws ClassCastException on
        // dismiss. Codes outside 0 to 3 assume ShopCartActivity.
        switch (this.action) {
            case 0:
                GoodsListActivity.onPopupDismiss((GoodsListActivity) this.activity);
                return;
            case 1:
                GoodsPricingShopCartActivity.invokePopupDismiss((GoodsPricingShopCartActivity) this.activity);
                return;
            case 2:
                SaleActivity.onPopupDismiss((SaleActivity) this.activity);
                return;
            case 3:
                SelectGoodsActivity.restoreWindowAlpha((SelectGoodsActivity) this.activity);
                return;
            default:
                ShopCartActivity.onPopupDismiss((ShopCartActivity) this.activity);
                return;
        }
    }
}
