/*
 * Wraps a call as a Runnable so it can be handed to anything that accepts one and later run
 * against one of many detail and editor screens. The which value chosen at construction picks both
 * the class the target is cast to and the static method called on it. Target and which must agree,
 * because a mismatched pair fails with ClassCastException only when run is called, not at
 * construction. Values 0 through 19 each name one screen, and any other value falls to the
 * wholesale return screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class DetailRunnable implements Runnable {
    // Selects which target type and task this instance runs.
    public final int which;
    /**
     * Held as Object because its real type depends on which. It is only cast inside run.
     */
    public final Object target;

    public DetailRunnable(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (which) {
            case 0:
                // Case 0 targets DeliveryOriginalOrderActivity$3 rather than an activity class, so
                // the target here must be an instance of that type.
                DeliveryOriginalOrderActivity$3.runPendingTask((DeliveryOriginalOrderActivity$3) target);
                return;
            case 1:
                BreakageDetailActivity.runPendingTask((BreakageDetailActivity) target);
                return;
            case 2:
                CollarUsedDetailActivity.runPendingTask((CollarUsedDetailActivity) target);
                return;
            case 3:
                DeliveryReturnDetailActivity.runPendingTask((DeliveryReturnDetailActivity) target);
                return;
            case 4:
                // Case 4 is the only branch that calls something other than runPendingTask: it
                // restores the inventory list through restoreListFromMemento.
                InventoryManagementDetailActivity.restoreListFromMemento((InventoryManagementDetailActivity) target);
                return;
            case 5:
                ItemBrandActivity.runPendingTask((ItemBrandActivity) target);
                return;
            case 6:
                ItemClassTreeActivity.runPendingTask((ItemClassTreeActivity) target);
                return;
            case 7:
                LabelProfileActivity.runPendingTask((LabelProfileActivity) target);
                return;
            case 8:
                ModifyPwdActivity.runPendingTask((ModifyPwdActivity) target);
                return;
            case 9:
                MoveStoreHouseDetailActivity.runPendingTask((MoveStoreHouseDetailActivity) target);
                return;
            case 10:
                PrepareInventoryDetailActivity.runPendingTask((PrepareInventoryDetailActivity) target);
                return;
            case 11:
                PriceTagPrintDetailActivity.runPendingTask((PriceTagPrintDetailActivity) target);
                return;
            case 12:
                ProcurementOrderDetailActivity.runPendingTask((ProcurementOrderDetailActivity) target);
                return;
            case 13:
                ProcurementPlanDetailActivity.runPendingTask((ProcurementPlanDetailActivity) target);
                return;
            case 14:
                ProcurementStorageDetailActivity.runPendingTask((ProcurementStorageDetailActivity) target);
                return;
            case 15:
                PurchaseReturnDetailActivity.runPendingTask((PurchaseReturnDetailActivity) target);
                return;
            case 16:
                QuickInventoryDetailActivity.runPendingTask((QuickInventoryDetailActivity) target);
                return;
            case 17:
                RemarkActivity.runPendingTask((RemarkActivity) target);
                return;
            case 18:
                TransferOutDetailActivity.runPendingTask((TransferOutDetailActivity) target);
                return;
            case 19:
                WholeSaleOrdersDetailActivity.runPendingTask((WholeSaleOrdersDetailActivity) target);
                return;
            // Default also catches negative values and anything above 19. Those then require
            // target to be a WholeSaleReturnDetailActivity.
            default:
                WholeSaleReturnDetailActivity.runPendingTask((WholeSaleReturnDetailActivity) target);
                return;
        }
    }
}
