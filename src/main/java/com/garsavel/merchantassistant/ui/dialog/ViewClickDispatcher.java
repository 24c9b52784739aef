/*
 * Shares one View.OnClickListener class across thirty click targets in many dialogs. Each instance
 * stores an untyped target and an index; onClick picks the branch by index, casts the target to
 * the type that branch expects, and calls that branch's handler with the target and the clicked
 * view. Adding a target means adding a new case and building listeners with its index.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;
import android.widget.PopupWindow;

// caseIndex decides which type the target is cast to and which handler runs.
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Typed as Object, so nothing checks at construction that it matches the index; a mismatch
     * shows up only on the first click, as a ClassCastException.
     */
    public final Object target;
    public final int caseIndex;

    public ViewClickDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            // Cases 0, 1, 2 and 10 call handlers on classes named with a $ suffix rather than on
            // the dialog class itself; case 0 also casts the target to ProcurementPlanDialog$1,
            // not to ProcurementPlanDialog.
            case 0:
                ProcurementPlanDialog$1.onSupNameClick((ProcurementPlanDialog$1) target, v);
                break;
            case 1:
                ShelvesInventoryDialog$checkMulPackage$1$1.onUnitClick((ShelvesInventoryDialog) target, v);
                break;
            case 2:
                ShelvesQuickInventoryDialog$checkMulPackage$1$1.onMorePackageClick((ShelvesQuickInventoryDialog) target, v);
                break;
            case 3:
                BlueConnectDialog.onOkClicked((BlueConnectDialog) target, v);
                break;
            // The only branch that calls an instance method on the target instead of a static
            // handler that receives it.
            case 4:
                ((BottomSelectorDialog) target).onViewClicked(v);
                break;
            // The only target that is not a type from this package: it is cast to Android's
            // PopupWindow, so any PopupWindow passed with index 5 is accepted.
            case 5:
                CartSortDialog.onDismissClick((PopupWindow) target, v);
                break;
            case 6:
                CouponInfoDialog.onCloseClicked((CouponInfoDialog) target, v);
                break;
            case 7:
                CouponPayDialog.onScanClick((CouponPayDialog) target, v);
                break;
            case 8:
                CustomizeRechargePackerDialog.dispatchClick((CustomizeRechargePackerDialog) target, v);
                break;
            case 9:
                DeviceAuthDialog.dispatchClick((DeviceAuthDialog) target, v);
                break;
            case 10:
                ImagePreviewDialog$onCreate$1.onCreate((ImagePreviewDialog) target, v);
                break;
            case 11:
                InputDateDialog.handleViewClick((InputDateDialog) target, v);
                break;
            case 12:
                LevelDialog.handleClick((LevelDialog) target, v);
                break;
            case 13:
                LoadingDialog.handleClick((LoadingDialog) target, v);
                break;
            case 14:
                MiniProgramCodeDialog.onOkButtonClick((MiniProgramCodeDialog) target, v);
                break;
            case 15:
                MoreItemSubNoShowDialog.handleClick((MoreItemSubNoShowDialog) target, v);
                break;
            case 16:
                MorePackagDialog.handleClick((MorePackagDialog) target, v);
                break;
            case 17:
                MorePackageForRequestDialog.handleClick((MorePackageForRequestDialog) target, v);
                break;
            case 18:
                MorePsSpecForRequestDialog.handleClick((MorePsSpecForRequestDialog) target, v);
                break;
            case 19:
                NoRequestBranchDialog.onViewClick((NoRequestBranchDialog) target, v);
                break;
            case 20:
                OCRDialog.onCloseClick((OCRDialog) target, v);
                break;
            case 21:
                PriceTagUsageDialog.onRadioClick((PriceTagUsageDialog) target, v);
                break;
            case 22:
                ProcurementStorageDialog.onMorePackageClick((ProcurementStorageDialog) target, v);
                break;
            case 23:
                ProductionDateDialog.dispatchClick((ProductionDateDialog) target, v);
                break;
            case 24:
                ProductionDateTimeDialog.dispatchClick((ProductionDateTimeDialog) target, v);
                break;
            case 25:
                PromptViewDialog.handleClick((PromptViewDialog) target, v);
                break;
            case 26:
                PurchasedItemDialog.dispatchClick((PurchasedItemDialog) target, v);
                break;
            case 27:
                RoundingPriDialog.onCancelClick((RoundingPriDialog) target, v);
                break;
            case 28:
                SaleWayDialog.onCancelClick((SaleWayDialog) target, v);
                break;
            // Index 29 and any other value outside 0 to 28, including negatives, treat the target
            // as a SelectDeptDialog, so an unexpected index fails with ClassCastException unless
            // the target happens to be one.
            default:
                SelectDeptDialog.onCloseClick((SelectDeptDialog) target, v);
                break;
        }
    }
}
