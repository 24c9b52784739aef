/*
 * Bundles several unrelated callback interfaces into one class, so a single object built with a
 * host and a mode can act as a save listener, an error-row callback, a USB print starter, a
 * network success listener, or an RxJava Consumer or Predicate. Each interface method casts host
 * to the type its branch expects and passes it, with the event data, to a static method on that
 * type. Mode values form one numbering shared by all methods. Saves use 1, 4, 9, 14, 18 and 19;
 * error rows use 2, 3, 5 through 8, 10 through 13, 16, 17, 26 and 27; accept uses 21, 22 and 24.
 * An instance is therefore meaningful only for the interface its mode belongs to.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.hardware.usb.UsbDevice;

import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.util.FreshScaleCodePrintUtils;

import java.util.List;

// Forwards events to the host selected by mode; the host is often an anonymous inner class instance.
public final class ActivityEventDispatcher implements ItemClsShowActivity.ChangedListener, SaveListener, CheckErrorMsgHelper.CheckErrorCallback, ProcurementStorageDetailActivity.UsbStartPrint, OnSuccessListener, io.reactivex.functions.Consumer, io.reactivex.functions.Predicate {
    /**
     * Read only by onSaveSucceed, callback and accept. The other four methods dispatch the same
     * way whatever its value.
     */
    public final int mode;
    /**
     * Holds whatever the chosen branch casts to: an activity's inner class instance, a USB print
     * starter, or, for test, the search text as a CharSequence.
     */
    public final Object host;

    public ActivityEventDispatcher(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Ignores mode and always treats host as an ItemClsShowActivity, so this listener must only be
     * registered with such a host.
     */
    @Override
    public void changed() {
        ItemClsShowActivity.refreshAdapter((ItemClsShowActivity)host);
    }

    @Override
    public void onSaveSucceed() {
        // Modes not listed here, including every mode meant for callback or accept, fall to the
        // TransferOutDetailActivity$3 branch. There the cast throws ClassCastException unless host
        // is of that type.
        switch (mode) {
            case 1:
                MoveStoreHouseDetailActivity$4.scheduleExit((MoveStoreHouseDetailActivity$4)host);
                return;
            case 4:
                PrepareInventoryDetailActivity$2.finishAfterSave((PrepareInventoryDetailActivity$2)host);
                return;
            case 9:
                ProcurementPlanDetailActivity$3.invokeBtnOk((ProcurementPlanDetailActivity$3)host);
                return;
            case 14:
                ProcurementStorageDetailActivity$4.finishWithResult((ProcurementStorageDetailActivity$4)host);
                return;
            case 18:
                QuickInventoryDetailActivity$2.runConfirmFinish((QuickInventoryDetailActivity$2)host);
                return;
            case 19:
                RequestGoodsDetailActivity$3.finishWithResult((RequestGoodsDetailActivity$3)host);
                return;
            default:
                TransferOutDetailActivity$3.finishAfterDelay((TransferOutDetailActivity$3)host);
        }
    }

    @Override
    public void callback(int position) {
        // Receives the position of a row that failed a check, and each branch passes it on
        // unchanged. Any unlisted mode, for example 15 or 20, goes to TransferOutDetailActivity$6.
        switch (mode) {
            case 2:
                MoveStoreHouseDetailActivity$7.scrollToErrorRow((MoveStoreHouseDetailActivity$7)host, position);
                return;
            case 3:
                MoveStoreHouseDetailActivity$8.scrollToErrorRow((MoveStoreHouseDetailActivity$8)host, position);
                return;
            case 5:
                PrepareInventoryDetailActivity$5.scrollToErrorPosition((PrepareInventoryDetailActivity$5)host, position);
                return;
            case 6:
                PriceTagPrintDetailActivity$4.onErrorItemAt((PriceTagPrintDetailActivity$4)host, position);
                return;
            case 7:
                ProcurementOrderDetailActivity$6.scrollToErrorRow((ProcurementOrderDetailActivity$6)host, position);
                return;
            case 8:
                ProcurementOrderDetailActivity$7.scrollToErrorRow((ProcurementOrderDetailActivity$7)host, position);
                return;
            case 10:
                ProcurementPlanDetailActivity$6.scrollToSaveError((ProcurementPlanDetailActivity$6)host, position);
                return;
            case 11:
                ProcurementPlanDetailActivity$7.scrollToAuditError((ProcurementPlanDetailActivity$7)host, position);
                return;
            case 12:
                ProcurementStorageDetailActivity$13.scrollToErrorItem((ProcurementStorageDetailActivity$13)host, position);
                return;
            case 13:
                ProcurementStorageDetailActivity$14.scrollToErrorItem((ProcurementStorageDetailActivity$14)host, position);
                return;
            case 16:
                PurchaseReturnDetailActivity$6.scrollToErrorRow((PurchaseReturnDetailActivity$6)host, position);
                return;
            case 17:
                PurchaseReturnDetailActivity$7.scrollToErrorRow((PurchaseReturnDetailActivity$7)host, position);
                return;
            case 26:
                TransferInDetailActivity$7.scrollToErrorRow((TransferInDetailActivity$7)host, position);
                return;
            case 27:
                TransferInDetailActivity$8.scrollToErrorRow((TransferInDetailActivity$8)host, position);
                return;
            default:
                TransferOutDetailActivity$6.scrollToFailedItem((TransferOutDetailActivity$6)host, position);
        }
    }

    /**
     * Delegates to host as FreshScaleCodePrintUtils.UsbStartPrint, so host must implement that
     * interface. Mode is not consulted.
     */
    @Override
    public void start(UsbDevice device) {
        ((FreshScaleCodePrintUtils.UsbStartPrint)host).start(device);
    }

    /**
     * Mode is ignored, so host must be RequestGoodsDetailActivity$5. The response is cast to a raw
     * List with no check on its elements.
     */
    @Override
    public void onNext(Object response) {
        RequestGoodsDetailActivity$5.onStopOrderSuccess((RequestGoodsDetailActivity$5)host, (List)response);
    }

    @Override
    public void accept(Object t) {
        // Acts as an RxJava Consumer, and t must be a List in every branch. Modes other than 21,
        // 22 and 24 reach SupActivity2$3.
        switch (mode) {
            case 21:
                ShopGuideActivity$2.onFilterResult((ShopGuideActivity$2)host, (List)t);
                return;
            case 22:
                ShoppeManageActivity$2.onFilterResult((ShoppeManageActivity$2)host, (List)t);
                return;
            case 24:
                SupActivity2$2.updateList((SupActivity2$2)host, (List)t);
                return;
            default:
                SupActivity2$3.updateList((SupActivity2$3)host, (List)t);
        }
    }

    /**
     * Here host is the search text rather than an activity, and each tested item must be a
     * SupInfo. The matcher's boolean is what the Predicate reports for that item.
     */
    @Override
    public boolean test(Object t) {
        return SupActivity2$2.matchesSearch((CharSequence)host, (SupInfo)t);
    }

}
