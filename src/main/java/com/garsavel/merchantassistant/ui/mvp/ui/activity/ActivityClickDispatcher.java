/*
 * Lets many screens share one View.OnClickListener class. Each instance pairs a host object with
 * an integer mode, and onClick uses the mode to pick which screen's static handler gets the host
 * and the clicked view. The mode chosen at construction decides the cast applied to host, so the
 * two must match. A mismatch shows up as a ClassCastException only when the click arrives. The two
 * final fields are all the state an instance holds, so nothing carries over between clicks.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

// Routes a click to the host selected by mode.
public final class ActivityClickDispatcher implements View.OnClickListener {
    /**
     * Set at construction. Values 0 to 16 each select a specific handler; any other value,
     * including a negative one, falls to the default branch.
     */
    public final int mode;
    /**
     * Untyped so one class can serve every screen. Its runtime type must fit the cast in the
     * branch that mode selects.
     */
    public final Object host;

    public ActivityClickDispatcher(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RemarkActivity.onRemarkClick((RemarkActivity)host, view);
                return;
            case 1:
                RequestGoodsActivity.openAddDetail((RequestGoodsActivity)host, view);
                return;
            case 2:
                SearchItemAty.onAddGoodsClick((SearchItemAty)host, view);
                return;
            case 3:
                SearchItemForGoodsListActivity.handleViewClick((SearchItemForGoodsListActivity)host, view);
                return;
            case 4:
                SelectDataActivity.handleBackClick((SelectDataActivity)host, view);
                return;
            case 5:
                SelectPrepareInventoryActivity.handleBackClick((SelectPrepareInventoryActivity)host, view);
                return;
            case 6:
                SelectShoppeActivity.handleViewClick((SelectShoppeActivity)host, view);
                return;
            case 7:
                // Mode 7 is the only case whose host is a PopupWindow rather than an activity, so
                // a dispatcher for this mode must be built with the popup itself.
                ShopCartActivity.onPopupCloseClick((PopupWindow)host, view);
                return;
            case 8:
                ShopGuideActivity.onBackClick((ShopGuideActivity)host, view);
                return;
            case 9:
                StatusActivity.onBackClick((StatusActivity)host, view);
                return;
            case 10:
                StoreInventoryActivity.onGoodsQueryClick((StoreInventoryActivity)host, view);
                return;
            case 11:
                TemplateSelectActivity.onBackClick((TemplateSelectActivity)host, view);
                return;
            case 12:
                TransferOutActivity.onAddClicked((TransferOutActivity)host, view);
                return;
            case 13:
                VipChargeActivity.onConfirmClick((VipChargeActivity)host, view);
                return;
            case 14:
                WholeSaleOrdersActivity.onAddClick((WholeSaleOrdersActivity)host, view);
                return;
            case 15:
                WholeSalePaymentActivity.onSearchClick((WholeSalePaymentActivity)host, view);
                return;
            case 16:
                WholeSaleReturnActivity.handleCreateClick((WholeSaleReturnActivity)host, view);
                return;
            // Any mode not matched above lands here, so modes 17 and 99 both reach this handler
            // and cast host to WholeSaleSalesActivity.
            default:
                WholeSaleSalesActivity.handleCreateClick((WholeSaleSalesActivity)host, view);
        }
    }

}
