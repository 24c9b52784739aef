/*
 * Serves as one PopupWindow dismiss listener for seven unrelated screens and popups. The index
 * chosen at construction picks which static handler receives the stored target when the popup
 * closes. The target is cast only inside onDismiss, so a target whose type does not match its
 * index fails with ClassCastException at dismiss time rather than at construction.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.app.Activity;
import android.widget.PopupWindow;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.MoreButtonDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleSortAty;
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuToPromotion;
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuWindow;

public final class PopupDismissDispatcher implements PopupWindow.OnDismissListener {

    public final int index;
    public final Object target;

    /**
     * The target comes first and the index second, the reverse of OrderDetailClickDispatcher,
     * which takes the index first.
     */
    public PopupDismissDispatcher(Object t, int idx) {
        this.index = idx;
        this.target = t;
    }

    @Override
    public void onDismiss() {
        // Indices 0 to 5 are explicit; any other value, including negatives, reaches
        // MoreMenuWindow.restoreBackgroundAlpha.
        switch (index) {
            case 0:
                OrderEditActivityPopupWindowUtil.resetWindowAlpha((Activity) target);
                break;
            case 1:
                MoreButtonDialog.restoreWindowAlpha((util2.AppCompatActivity) target);
                break;
            case 2:
                PurchaseGoodsPropertySetActivity.restoreWindowAlpha((PurchaseGoodsPropertySetActivity) target);
                break;
            case 3:
                WholesaleClassifyActivity.onPopupDismissed((WholesaleClassifyActivity) target);
                break;
            case 4:
                WholesaleSortAty.resetWindowAlpha((WholesaleSortAty) target);
                break;
            case 5:
                MoreMenuToPromotion.restoreBackgroundAlpha((MoreMenuToPromotion) target);
                break;
            default:
                MoreMenuWindow.restoreBackgroundAlpha((MoreMenuWindow) target);
                break;
        }
    }
}
