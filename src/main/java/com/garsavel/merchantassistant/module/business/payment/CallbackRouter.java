/*
 * One object adapts several listener interfaces (a general callback, date selection, an RxJava
 * consumer and a scan result) to a stored Function1 target, handing the target and the incoming
 * value to a static handler elsewhere. Only onDateSelected and callBack look at kind; accept and
 * result always use the same handler. The kind is fixed at construction, so a creator must pick
 * the kind that matches both the interface method expected to fire and the type of value that
 * method will deliver.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.net.response.CustLevelPriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.PriceLevelResp;
import com.garsavel.merchantassistant.net.response.WMSStoreInfo;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorAty;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect.PriceLevelSelectAty;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteInterceptorHelper;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity$Companion$getWMSDefaultStore$1;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAty;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

import java.util.ArrayList;
import java.util.Date;

import androidx.activity.result.ActivityResult;
import io.reactivex.functions.Consumer;
import datepicker.DateSelectListener;
import kotlin.jvm.functions.Function1;

// Shared callback; kind selects which handler receives the result.
public final class CallbackRouter implements Callback, DateSelectListener, Consumer, ScanUtils.OnScanResultListener {

    /**
     * Fixed selector for onDateSelected and callBack. A value that matches no case falls to the
     * default branch, so an unexpected kind routes to the fallback handler instead of failing.
     */
    public final int kind;
    /**
     * Passed unchanged to every handler; only result puts it second, after the scanned code.
     */
    public final Function1 target;

    public CallbackRouter(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDateSelected(Date date) {
        // Example: kind 3 goes to the mall column view; kind 0, or any other value, goes to the
        // promotion column view.
        switch (kind) {
            case 3:
                MallPromotionColumnView.notifyTimeSelected(target, date);
                return;
            default:
                PromotionColumnView.notifyDateSelected(target, date);
                return;
        }
    }

    @Override
    public void accept(Object o) {
        // Ignores kind, so every instance forwards RxJava values to the receipt printer handler.
        ReceiptPrinter.acceptEscCallback(target, o);
    }

    @Override
    public void callBack(Object o) {
        // Each case casts the raw value to the type its handler needs, so a value of another type
        // throws ClassCastException before the handler runs. Kinds 3, 4, 5 and 7, negatives and
        // anything above 10 reach the default branch, which expects an ActivityResult.
        switch (kind) {
            case 0:
                PrePayManagerImp.onCouponListCallback(target, (ArrayList) o);
                return;
            case 1:
                PriceLevelEditorAty.Companion.startAtyForResultByEditCallback(target, (PriceLevelResp) o);
                return;
            case 2:
                PriceLevelSelectAty.Companion.invokeCallback(target, (CustLevelPriceResp) o);
                return;
            case 6:
                SalePromoteInterceptorHelper.invokeCallback(target, (Boolean) o);
                return;
            case 8:
                StoreListActivity$Companion$getWMSDefaultStore$1.onStoreSelected(target, (WMSStoreInfo) o);
                return;
            case 9:
                ShelfSelectAty.Companion.onActivityResult(target, (ActivityResult) o);
                return;
            case 10:
                ShelvesOnListScreenKt.onShelvesDetailResult(target, (DetailBean) o);
                return;
            default:
                CargoLocationListAty.Companion.onActivityResult(target, (ActivityResult) o);
                return;
        }
    }

    @Override
    public void result(String code) {
        ShelfSequenceScreenKt.forwardScannedCode(code, target);
    }
}
