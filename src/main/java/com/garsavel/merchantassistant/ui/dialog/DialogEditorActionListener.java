/*
 * Supplies the editor-action listener for twenty-seven input dialogs through one class. Each
 * instance holds a dialog and a kind index. When the keyboard's action key or Enter is used in a
 * TextView, onEditorAction() casts the dialog to the class that kind belongs to and hands the
 * view, action id and key event to that dialog's static handler. The handler's boolean goes
 * straight back to the framework, so it alone decides whether the action is consumed.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    // selects which dialog handler onEditorAction() forwards to
    public final int kind;
    /**
     * Typed as the platform Dialog so every target fits. Pairing kind with the right dialog class
     * is up to the caller, and a wrong pair throws ClassCastException when the first editor action
     * arrives.
     */
    public final Dialog dialog;

    public DialogEditorActionListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent){
        // Returning true tells TextView the action was handled; false lets TextView run its
        // default handling, such as moving focus for IME_ACTION_NEXT.
        switch (this.kind) {
            case 0:
                return BreakageDialog.onEditorAction((BreakageDialog) this.dialog, textView, i, keyEvent);
            case 1:
                return CouponInfoDialog.onEditorAction((CouponInfoDialog) this.dialog, textView, i, keyEvent);
            case 2:
                return CouponPayDialog.onEditorAction((CouponPayDialog) this.dialog, textView, i, keyEvent);
            case 3:
                return DeliveryInDialog.invokeEditorAction((DeliveryInDialog) this.dialog, textView, i, keyEvent);
            case 4:
                return DeliveryOutDialog.onEditorAction((DeliveryOutDialog) this.dialog, textView, i, keyEvent);
            case 5:
                return DeliveryOutNewDialog.onEditorAction((DeliveryOutNewDialog) this.dialog, textView, i, keyEvent);
            case 6:
                return InventoryEntryDialog.onEditorAction((InventoryEntryDialog) this.dialog, textView, i, keyEvent);
            case 7:
                return PosNumDialog.onEditorAction((PosNumDialog) this.dialog, textView, i, keyEvent);
            case 8:
                return PrepareInventoryEntryDialog.onEditorAction((PrepareInventoryEntryDialog) this.dialog, textView, i, keyEvent);
            case 9:
                return PriceTagDiscountDialog.handleEditorAction((PriceTagDiscountDialog) this.dialog, textView, i, keyEvent);
            case 10:
                return PriceTagDiscountNewDialog.onEditorAction((PriceTagDiscountNewDialog) this.dialog, textView, i, keyEvent);
            case 11:
                return PriceTagPrintDetailDialog.forwardEditorAction((PriceTagPrintDetailDialog) this.dialog, textView, i, keyEvent);
            case 12:
                return ProcurementOrderDialog.invokeEditorAction((ProcurementOrderDialog) this.dialog, textView, i, keyEvent);
            case 13:
                return ProcurementPlanDialog.onEditorAction((ProcurementPlanDialog) this.dialog, textView, i, keyEvent);
            case 14:
                return ProcurementStorageDialog.onEditorAction((ProcurementStorageDialog) this.dialog, textView, i, keyEvent);
            case 15:
                return ProductionDateDialog.handleEditorAction((ProductionDateDialog) this.dialog, textView, i, keyEvent);
            case 16:
                return ProductionDateTimeDialog.dispatchEditorAction((ProductionDateTimeDialog) this.dialog, textView, i, keyEvent);
            case 17:
                return PurchaseReturnDialog.onEditorEnter((PurchaseReturnDialog) this.dialog, textView, i, keyEvent);
            case 18:
                return QuickInventoryDialog.onEditorAction((QuickInventoryDialog) this.dialog, textView, i, keyEvent);
            case 19:
                return RecheckGoodsDialog.onEditorAction((RecheckGoodsDialog) this.dialog, textView, i, keyEvent);
            case 20:
                return RequestGoodDialog.onEditorAction((RequestGoodDialog) this.dialog, textView, i, keyEvent);
            case 21:
                return SaleOrderDialog.onEditorAction((SaleOrderDialog) this.dialog, textView, i, keyEvent);
            case 22:
                return SaleReturnDialog.handleEditorAction((SaleReturnDialog) this.dialog, textView, i, keyEvent);
            case 23:
                return SaleSaleDialog.onMoneyEditorAction((SaleSaleDialog) this.dialog, textView, i, keyEvent);
            case 24:
                return SortGoodsDialog.onEditorAction((SortGoodsDialog) this.dialog, textView, i, keyEvent);
            case 25:
                return TransferInDialog.onPriceEditorAction((TransferInDialog) this.dialog, textView, i, keyEvent);
            // Kind 26 and every value not listed above end here, so any other kind routes to
            // TransferOutDialog and fails the cast unless the dialog really is one.
            default:
                return TransferOutDialog.onPriceEditorAction((TransferOutDialog) this.dialog, textView, i, keyEvent);
        }
    }
}
