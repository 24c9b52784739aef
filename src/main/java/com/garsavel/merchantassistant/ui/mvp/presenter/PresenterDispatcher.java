/*
 * Gathers stateless callbacks for many screens into one class that holds nothing but a kind. It
 * implements seven interfaces: network success listener, RxJava Predicate, Consumer, Function and
 * ObservableOnSubscribe, a scroll listener and a window insets listener. Each method switches on
 * kind and calls a static helper, passing along only its own argument after a cast. Every method
 * has its own default branch, so a kind number only means something through the method whose
 * switch names it.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.StockQueryResp;
import com.garsavel.merchantassistant.net.response.GetCounterItemListResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse;
import com.garsavel.merchantassistant.net.response.ICCardRes;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryFragment;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchasePresenter;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModel;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListPresenter;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterEditActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterPreviewActivity;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PresenterDispatcher implements OnSuccessListener, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.ObservableOnSubscribe, NestedScrollView.OnScrollChangeListener, OnApplyWindowInsetsListener {
    /**
     * The only state. It is set once and read by every method except onScrollChange.
     */
    public final int kind;

    public PresenterDispatcher(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Case order has no effect, so kind 7 listed after 25 behaves like any other case.
        // Unlisted kinds treat the argument as a List and convert it through
        // InventoryEntryDetailModel.toItemSupList.
        switch (this.kind) {
            case 8:
                return SelectGoodsPresenter.buildNormalDetail((ItemInfo) obj);
            case 9:
                return SelectGoodsPresenter.buildShoppeDetail((GetCounterItemListResp) obj);
            case 10:
                // Kind 10 needs no helper and just returns the DATA_1 field of the stock query
                // response.
                return ((StockQueryResp) obj).getDATA_1();
            case 11:
                return TransferOutDetailPresenter.firstPriceObservable((List) obj);
            case 12:
                // Kinds 12 and 7 receive a Throwable rather than a value, so the object their
                // helpers return is built from the error alone.
                return WholeSaleOrdersDetailPresenter.emptyListOnError((Throwable) obj);
            case 16:
                return FreshPurchaseListActivity.mapGoodsList((List) obj);
            case 17:
                // Returns an Observable that emits each element of the list in order. The iterator
                // of a CopyOnWriteArrayList is a snapshot, so changes made to the list once
                // iteration has begun are not emitted.
                return io.reactivex.Observable.fromIterable((CopyOnWriteArrayList) obj);
            case 18:
                return FreshPurchaseListActivity.mapCachedItems((ConcurrentHashMap) obj);
            case 19:
                return FreshPurchaseListActivity.mapCachedEntries((ConcurrentHashMap) obj);
            case 25:
                return FreshPurchasePresenter.extractStatus((GetFreashPrBillStatusResp) obj);
            case 7:
                return RequestGoodsDetailPresenter.mapLoadError((Throwable) obj);
            default:
                return InventoryEntryDetailModel.toItemSupList((List) obj);
        }
    }

    @Override // NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        // Ignores kind, so any instance set as a scroll listener forwards the view and its four
        // scroll positions to FreshPurchaseDeliveryFragment.
        FreshPurchaseDeliveryFragment.logScrollChange(nestedScrollView, i, i2, i3, i4);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Kind 5 fills prices on a detail list, 20 takes a Boolean and 21 an error. Every other
        // kind, not only one, is treated as a List for normalizeBranchNos.
        int i = this.kind;
        if (i != 5) {
            if (i == 20) {
                FreshPurchaseListActivity.onBooleanResult((Boolean) obj);
            } else if (i == 21) {
                FreshPurchaseListActivity.onResultError((Throwable) obj);
            } else {
                FreshPurchaseModel.normalizeBranchNos((List) obj);
            }
        } else {
            ProcurementStorageDetailPresenter.fillDetailPrices((List) obj);
        }
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Only kind 13 produces the label profile through FreshWeighRepository, and any other kind
        // uses FreshPurchaseListModel. The emitter is passed straight through, so emitting,
        // completing and signalling errors are left to those helpers.
        if (this.kind != 13) {
            FreshPurchaseListModel.subscribeLabelProfile(emitter);
        } else {
            FreshWeighRepository.emitLabelProfile(emitter);
        }
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object obj) {
        // Kinds 0, 2 and 3 hand data to MainPresenter. Any unlisted kind reaches onSystemSetLoaded
        // and must receive a GetSystemSetResponse.
        switch (this.kind) {
            case 0:
                MainPresenter.dispatchSaveSalePayWayList((List) obj);
                break;
            case 2:
                MainPresenter.dispatchStoreIcCardInfo((ICCardRes) obj);
                break;
            case 3:
                MainPresenter.dispatchCacheSalePrintSetting((GetPrintSettingResp) obj);
                break;
            default:
                RequestGoodsDetailPresenter.onSystemSetLoaded((GetSystemSetResponse) obj);
                break;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only kind 28 uses PrinterEditActivity's top margin handling, and every other kind uses
        // PrinterPreviewActivity's. The returned insets come straight from those helpers, so they
        // decide what is consumed.
        if (this.kind != 28) {
            return PrinterPreviewActivity.applyWindowInsets(view, insets);
        }
        return PrinterEditActivity.applyInsetsTopMargin(view, insets);
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // Kind 1 passes a String to dispatchIsNotToday, kind 4 filters an AuditOrderReq, and kinds
        // 15 and 22 test Boolean flags. All other kinds test a MasterBean through
        // isVisibleToOperator.
        int i = this.kind;
        if (i == 1) {
            return MainPresenter.dispatchIsNotToday((String) obj);
        }
        if (i != 4) {
            if (i == 15) {
                return FreshPurchaseListActivity.checkFlag((Boolean) obj);
            }
            if (i == 22) {
                return FreshPurchaseListActivity.checkResultFlag((Boolean) obj);
            }
            return InventoryEntryListPresenter.isVisibleToOperator((MasterBean) obj);
        }
        return PriceTagPrintDetailPresenter.filterAuditOrder((AuditOrderReq) obj);
    }
}
