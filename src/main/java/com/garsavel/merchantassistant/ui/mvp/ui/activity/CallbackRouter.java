/*
 * Implements four callback interfaces in one final class, and its kind code decides which static
 * handler runs. Target is the only captured object and is cast to that handler's owner type. Codes
 * 0 to 3 plus the accept default belong to accept, the codes listed in callback belong to
 * callback, and 4, 8, 11, 15, 17, 20 and 23 belong to onSaveSucceed; callBack ignores kind. Each
 * switch sends unlisted kinds to its default, so an instance must be registered only through the
 * interface its kind was chosen for.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.GoodsPricingAddDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

// Routes consumer, save, check-error and generic callbacks to the handler selected by kind.
public final class CallbackRouter implements io.reactivex.functions.Consumer, SaveListener, CheckErrorMsgHelper.CheckErrorCallback, Callback {
    /**
     * Fixed at construction. For example, kind 9 makes callback scroll through
     * CollarUsedDetailActivity$5. If that same instance's onSaveSucceed were called, it would fall
     * to the default and cast target to InventoryManagementDetailActivity$2.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments arrive as target then kind, the reverse of the field declarations.
     */
    public CallbackRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Kind 0 is the only accept branch whose emitted value must be a String; every
                // other branch casts it to List.
                AreaActivity$2.handleAccept((AreaActivity$2) this.target, (String) obj);
                return;
            case 1:
                BranchActivity$1.updateList((BranchActivity$1) this.target, (List) obj);
                return;
            case 2:
                BranchList2Activity$2.updateList((BranchList2Activity$2) this.target, (List) obj);
                return;
            case 3:
                BranchList2Activity$3.updateList((BranchList2Activity$3) this.target, (List) obj);
                return;
            default:
                // Reached by every kind other than 0 to 3, including the codes meant for the other
                // interfaces.
                CashierActivity$2.replaceAdapterData((CashierActivity$2) this.target, (List) obj);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object obj) {
        // Ignores kind. Target must be a GoodsPricingAddDialog, unlike the other methods, and the
        // value must be an ActivityResult.
        GoodsPricingShopCartActivity$8.handleMorePriceResult((GoodsPricingAddDialog) this.target, (androidx.activity.result.ActivityResult) obj);
    }

    @Override // com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper.CheckErrorCallback
    public void callback(int i) {
        // The int argument is forwarded unchanged to whichever handler kind selects; only the
        // receiving class differs per branch.
        int i2 = this.kind;
        switch (i2) {
            case 5:
                BreakageDetailActivity$5.handleCheckError((BreakageDetailActivity$5) this.target, i);
                return;
            case 6:
                BreakageDetailActivity$6.handleCheckError((BreakageDetailActivity$6) this.target, i);
                return;
            case 9:
                CollarUsedDetailActivity$5.scrollToErrorRow((CollarUsedDetailActivity$5) this.target, i);
                return;
            case 10:
                CollarUsedDetailActivity$6.scrollToErrorRow((CollarUsedDetailActivity$6) this.target, i);
                return;
            case 12:
                DeliveryInDetailActivity$5.scrollToErrorRow((DeliveryInDetailActivity$5) this.target, i);
                return;
            case 13:
                DeliveryInDetailActivity$7.scrollToAuditErrorRow((DeliveryInDetailActivity$7) this.target, i);
                return;
            case 14:
                DeliveryOutDetailActivity$12.selectErrorRow((DeliveryOutDetailActivity$12) this.target, i);
                return;
            case 16:
                DeliveryOutDetailActivity$9.selectErrorRow((DeliveryOutDetailActivity$9) this.target, i);
                return;
            case 18:
                DeliveryReturnDetailActivity$6.scrollToErrorRow((DeliveryReturnDetailActivity$6) this.target, i);
                return;
            case 19:
                DeliveryReturnDetailActivity$7.scrollToErrorRow((DeliveryReturnDetailActivity$7) this.target, i);
                return;
            case 21:
                DeliveryReturnInDetailActivity$5.selectAndRefreshRow((DeliveryReturnInDetailActivity$5) this.target, i);
                return;
            case 22:
                DeliveryReturnInDetailActivity$6.selectAndRefreshRow((DeliveryReturnInDetailActivity$6) this.target, i);
                return;
            case 24:
                GoodsPricingDetailActivity$8.handleCheckError((GoodsPricingDetailActivity$8) this.target, i);
                return;
            case 25:
                GoodsPricingDetailActivity$9.handleCheckError((GoodsPricingDetailActivity$9) this.target, i);
                return;
            case 28:
                InventoryManagementDetailActivity$4.scrollToErrorItem((InventoryManagementDetailActivity$4) this.target, i);
                return;
            default:
                // Any kind missing from the cases above ends here, including the save and accept
                // codes.
                InventoryManagementDetailActivity$5.selectErrorItem((InventoryManagementDetailActivity$5) this.target, i);
                return;
        }
    }

    @Override // SaveListener
    public void onSaveSucceed() {
        // Only the seven listed codes get their own branch; any other value calls
        // InventoryManagementDetailActivity$2.
        int i = this.kind;
        switch (i) {
            case 4:
                BreakageDetailActivity$3.handleSaveSucceed((BreakageDetailActivity$3) this.target);
                return;
            case 8:
                CollarUsedDetailActivity$3.finishAfterDelay((CollarUsedDetailActivity$3) this.target);
                return;
            case 11:
                DeliveryInDetailActivity$3.finishWithResult((DeliveryInDetailActivity$3) this.target);
                return;
            case 15:
                DeliveryOutDetailActivity$4.finishAfterDelay((DeliveryOutDetailActivity$4) this.target);
                return;
            case 17:
                DeliveryReturnDetailActivity$2.runDelayedExit((DeliveryReturnDetailActivity$2) this.target);
                return;
            case 20:
                DeliveryReturnInDetailActivity$3.runBtnOkDelayed((DeliveryReturnInDetailActivity$3) this.target);
                return;
            case 23:
                GoodsPricingDetailActivity$4.handleSaveSucceed((GoodsPricingDetailActivity$4) this.target);
                return;
            default:
                InventoryManagementDetailActivity$2.finishAfterDelay((InventoryManagementDetailActivity$2) this.target);
                return;
        }
    }
}
