package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

/**
 * Shared click listener for many screens. Because target is typed Object, nothing checks at
 * construction that it matches kind, and a mismatch only shows as ClassCastException on the first
 * click.
 */
public final class ActivityClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Each kind is tied to exactly one target class, and kind 0 targets GoodsEditorActivity$4.
        // Renumbering a case changes which screen handles the click, with no error until the cast.
        switch (this.kind) {
            case 0:
                GoodsEditorActivity$4.onClearClick((GoodsEditorActivity$4) this.target, v);
                return;
            case 1:
                AdjustmentListActivity.onBackClick((AdjustmentListActivity) this.target, v);
                return;
            case 2:
                AdjustmentReasonListActivity.onBackClick((AdjustmentReasonListActivity) this.target, v);
                return;
            case 3:
                AuthMsgActivity.onCloseClicked((AuthMsgActivity) this.target, v);
                return;
            case 4:
                BillsSettingActivity.onFieldMappingClick((BillsSettingActivity) this.target,v);
                return;
            case 5:
                BranchActivity.onBackClicked((BranchActivity) this.target,v );
                return;
            case 6:
                BreakageActivity.openDetail((BreakageActivity) this.target,v );
                return;
            case 7:
                CollarUsedActivity.onAddButtonClick((CollarUsedActivity) this.target,v );
                return;
            case 8:
                CustomerActivity.onBackClick((CustomerActivity) this.target, v);
                return;
            case 9:
                DeliveryOriginalOrderActivity.finishActivity((DeliveryOriginalOrderActivity) this.target,v );
                return;
            case 10:
                DeliveryOutActivity.openNewSheet((DeliveryOutActivity) this.target, v);
                return;
            case 11:
                DeliveryReturnActivity.forwardOpenNewDetail((DeliveryReturnActivity) this.target,v );
                return;
            case 12:
                FreshGoodsPricingActivity.forwardOpenNewDetail((FreshGoodsPricingActivity) this.target,v );
                return;
            case 13:
                GoodsPricingActivity.onAddClick((GoodsPricingActivity) this.target, v);
                return;
            case 14:
                InventoryManagementActivity.dispatchOpenNew((InventoryManagementActivity) this.target,v );
                return;
            case 15:
                ItemBrandActivity.onBackClick((ItemBrandActivity) this.target,v );
                return;
            case 16:
                ItemClsActivity.dispatchAddClick((ItemClsActivity) this.target,v );
                return;
            case 17:
                ItemClsShowActivity.onBackClick((ItemClsShowActivity) this.target,v );
                return;
            case 18:
                MoveStoreHouseActivity.onAddClick((MoveStoreHouseActivity) this.target,v );
                return;
            case 19:
                OriginalOrderActivity.onCloseClick((OriginalOrderActivity) this.target,v );
                return;
            case 20:
                PrepareInventoryActivity.onAddClick((PrepareInventoryActivity) this.target,v );
                return;
            case 21:
                PriceTagPrintActivity.onAddClick((PriceTagPrintActivity) this.target,v );
                return;
            case 22:
                PrintBrandActivity.onBackButtonClick((PrintBrandActivity) this.target, v);
                return;
            case 23:
                PrintIssueActivity.onIssueBackClick((PrintIssueActivity) this.target,v );
                return;
            case 24:
                PrintTypeActivity.onTypeBackClick((PrintTypeActivity) this.target,v );
                return;
            case 25:
                ProcurementOrderActivity.onAddClick((ProcurementOrderActivity) this.target,v);
                return;
            case 26:
                ProcurementPlanActivity.onAddClick((ProcurementPlanActivity) this.target,v );
                return;
            case 27:
                ProcurementStorageActivity.onAddClick((ProcurementStorageActivity) this.target,v );
                return;
            case 28:
                PurchaseReturnActivity.onAddClick((PurchaseReturnActivity) this.target,v );
                return;
            // Catch-all for values above 28 and negatives. The target must be a
            // QuickInventoryActivity for every kind not listed above.
            default:
                QuickInventoryActivity.onDraftButtonClick((QuickInventoryActivity) this.target,v );
        }
    }
}
