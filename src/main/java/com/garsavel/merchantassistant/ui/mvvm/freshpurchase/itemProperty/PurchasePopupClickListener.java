/*
 * Click listener that dismisses a captured PopupWindow through one of two static helpers. Kind 0
 * uses the property set activity's helper and any other kind uses the wholesale sort screen's;
 * both receive the window and the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import android.view.View;
import android.widget.PopupWindow;

import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleSortAty;

public final class PurchasePopupClickListener implements  View.OnClickListener{
    public final int kind;
    public final PopupWindow popupWindow;

    public PurchasePopupClickListener(PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.popupWindow = popupWindow;
    }

    /**
     * Each branch returns right after its call, so control never falls through into the other
     * helper.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: PurchaseGoodsPropertySetActivity.dismissPopup(popupWindow, view);
                return;
            default: WholesaleSortAty.dismissSortPopup(popupWindow, view);
                return;

        }
    }
}
