/*
 * Implements six callback interfaces, so one object can act as an adapter item click listener, an
 * RxJava Function, Consumer or Predicate, a two-argument apply, or a network success listener,
 * each delegating to a static method on a presenter or view model. Kind numbers are split across
 * the methods: 6, 9, 12 to 14, 16, 17 and 19 to 23 in accept, 1, 5, 8, 10 and 11 in the
 * one-argument apply, 15 in the two-argument apply, and 2 and 3 in onNext. An instance reaches the
 * handler paired with its kind only through the method that names that kind, and any other method
 * sends it to its default branch.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.view.View;

import androidx.compose.foundation.j1;
import androidx.compose.foundation.lazy.grid.x_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.SwitchFunction;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvp.model.ModelDispatchFunction;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetNo;
import com.garsavel.merchantassistant.util.ChineseChangeToNumber;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiCallbackDispatcher implements BaseQuickAdapter.OnItemClickListener, io.reactivex.functions.Function, OnSuccessListener, io.reactivex.functions.Consumer, io.reactivex.functions.Predicate, qg.b_2 {
    /**
     * Fixed at construction. It selects the branch in accept, both apply methods and onNext, and
     * onItemClick and test ignore it.
     */
    public final int kind;
    /**
     * Its real type depends on the kind and the method called, from presenters and an activity to
     * a list, functions and other callback objects. Nothing checks it up front, so a mismatch only
     * shows up as ClassCastException when the callback fires.
     */
    public final Object target;

    public MultiCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores kind, so any instance used as an item click listener must hold an
        // OriginalOrderPresenter whatever its kind is.
        OriginalOrderPresenter.dispatchItemClick((OriginalOrderPresenter) this.target, baseQuickAdapter, view, i);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Unlisted kinds fall to dispatchVipRechargePacker, so the target must then be a
        // VipChargeInvoker. Cases 12 and 14, 16 and 17, and 19 and 20 each cast the target to the
        // same type, so mixing up a kind within a pair gives no cast error but calls the other
        // handler.
        switch (this.kind) {
            case 6:
                RequestGoodsDetailPresenter.acceptDetailList((ArrayList) this.target, (List) obj);
                return;
            case 9:
                ShopCartPresenter.acceptInvokerResult((PresenterInvoker) this.target, obj);
                return;
            case 12:
                SystemSettingViewModel.acceptSwitchResult((SwitchFunction) this.target, obj);
                return;
            case 13:
                SystemSettingViewModel.acceptCallbackResult((Function1) this.target, obj);
                return;
            case 14:
                SystemSettingViewModel.acceptSwitchUpdate((SwitchFunction) this.target, obj);
                return;
            case 16:
                TakeAwayPresenter.acceptWSCList((TakeAwayInvoker) this.target, obj);
                return;
            case 17:
                TakeAwayPresenter.acceptWSCOrderList((TakeAwayInvoker) this.target, obj);
                return;
            case 19:
                TakeAwayPresenter.acceptInsertResult((TakeAwayFunction) this.target, obj);
                return;
            case 20:
                TakeAwayPresenter.acceptRefundResult((TakeAwayFunction) this.target, obj);
                return;
            case 21:
                TakeAwayPresenter.acceptOrderUpdate((androidx.activity.compose.b_2) this.target, obj);
                return;
            case 22:
                TakeAwayPresenter.acceptSyncResult((ModelDispatchFunction) this.target, obj);
                return;
            case 23:
                VipChargePresenter.dispatchYSRechargeList((VipChargeInvoker) this.target, obj);
                return;
            default:
                VipChargePresenter.dispatchVipRechargePacker((VipChargeInvoker) this.target, obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // Ignores kind, like onItemClick. The target must be a PresenterInvoker, the same type
        // kind 9 uses in accept.
        return SettingViewModel.invokeFilter((PresenterInvoker) this.target, obj);
    }

    @Override // qg.b_2
    public final Object apply(Object obj, Object obj2) {
        // Only kind 15 selects the detail merge, and every other kind merges as a list. Both
        // branches cast the target to the same type, so a wrong kind runs without a cast error.
        int i = this.kind;
        if (i == 15) {
            return TakeAwayPresenter.invokeDetailMerge((j1) this.target, obj, obj2);
        }
        return TakeAwayPresenter.invokeListMerge((j1) this.target, obj, obj2);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The default label sits between cases 8 and 10, but in a Java switch its position has no
        // effect: it still matches only kinds not listed, and it returns, so nothing falls through
        // into case 10. Unlisted kinds need a WholeSaleOrdersPresenter target and a List argument,
        // and case 5 needs a Throwable.
        switch (this.kind) {
            case 1:
                return PrintCloudSettingPresenter.mapPrinterList((PrintCloudSettingInvoker) this.target, obj);
            case 5:
                return RequestGoodsDetailPresenter.mapGoodsInfoError((ChineseChangeToNumber.GoodsInfo) this.target, (Throwable) obj);
            case 8:
                return SettingViewModel.invokeWithResult((x_2) this.target, obj);
            default:
                return WholeSaleOrdersPresenter.processOrderList((WholeSaleOrdersPresenter) this.target, (List) obj);
            case 10:
                return ShopCartPresenter.flatMapItemPrices((androidx.activity.compose.b_2) this.target, obj);
            case 11:
                return ShopCartPresenter.mapDetailBeans((androidx.compose.foundation.text.f0_2) this.target, obj);
        }
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object obj) {
        // Kind 2 passes a PostSheetNo to the storage detail handler with an activity as the
        // target, and kind 3 passes a List to the batch presenter. Any other kind is treated as a
        // delete result for PurchaseReturnPresenter.
        int i = this.kind;
        if (i == 2) {
            ProcurementStorageDetailPresenter.notifyReturnBillChecked((ProcurementStorageDetailActivity) this.target, (PostSheetNo) obj);
        } else if (i == 3) {
            PurchaseInStorageBatchPresenter.invokeGetOrderDetai((PurchaseInStorageBatchPresenter) this.target, (List) obj);
        } else {
            PurchaseReturnPresenter.deliverDeleteResult((PurchaseReturnPresenter) this.target, (HttpResult) obj);
        }
    }
}
