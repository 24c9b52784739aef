/*
 * Forwards RxJava and UI callbacks to static handlers on view models, the activity, a fragment and
 * a dialog, so one class can stand in for many callback objects. Each instance captures an untyped
 * target and an int kind. accept() and apply() switch on the kind to choose both the handler and
 * the type the target is cast to. test(), result(), onItemChildClick() and onItemClick() ignore
 * the kind and each call a single handler. A caller must therefore pair the kind with a target of
 * the matching type and invoke the instance through an interface whose handler accepts that
 * target.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import android.view.View;
import android.widget.EditText;

import androidx.compose.foundation.gestures.SwitchLambda;
import androidx.compose.foundation.PathSetupLambda;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.mvp.presenter.ContextBooleanInvoker;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.FreshPurchaseFunction;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighDeliveryQtyDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.SelectDeliveryCenterDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.SelectDeliveryCenterDialog$initData$adapter$1;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.keyboard.FreshWeighKeyboard;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptFragment;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class FreshWeighDetailDispatcher implements Consumer, Function, FreshWeighKeyboard.onResultListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, Predicate {

    // selects which target method the callbacks forward to
    public final int kind;
    /**
     * The runtime type this must have depends on the kind and on the interface method called. For
     * example, it must be a DetailResultFunction for test(), for accept() with kind 0, and for
     * apply() with kind 15, 18 or the default, but an EditText for result().
     */
    public final Object target;

    /**
     * Nothing here checks that kind and target agree; a mismatch only surfaces later as a
     * ClassCastException inside the callback.
     */
    public FreshWeighDetailDispatcher(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 6, 9 and 19 have their own handlers. Every other kind, including kinds that
        // apply() handles such as 1, falls to the default and needs a ResultConsumer target.
        switch (this.kind) {
            case 0:
                FreshWeighPurchaseDetailActivity.invokePrintQueueConsumer((DetailResultFunction) this.target, obj);
                return;
            case 6:
                FreshWeighPurchaseDetailViewModel.invokeBranchLoadAction((PathSetupLambda) this.target, obj);
                return;
            // Kinds 9 and 19 share the FreshWeighDetailModelFunction target type but reach
            // different methods, acceptBranchLoadGoods and acceptGoodsLoadBranch.
            case 9:
                FreshWeighPurchaseDetailViewModel.acceptBranchLoadGoods((FreshWeighDetailModelFunction) this.target, obj);
                return;
            case 19:
                FreshWeighPurchaseDetailViewModel.acceptGoodsLoadBranch((FreshWeighDetailModelFunction) this.target, obj);
                return;
            default:
                FreshWeighPurchaseListViewModel.invokeSearchCallback((androidx.compose.animation.core.ResultConsumer) this.target, obj);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        // Kinds 0, 6, 9, 19, 21, 22 and 25 to 27 have no case here. Those and any unlisted value
        // reach the default, which treats the target as a DetailResultFunction.
        switch (this.kind) {
            // Kinds 1, 11, 12 and 20 use an ArchitectureUtilsDispatcher target, 2 and 3 a
            // FreshPurchaseFunction, and 4, 5, 7, 13, 16 and 17 a FreshWeighDetailModelFunction,
            // so one target type can back several kinds.
            case 1:
                return FreshWeighPurchaseDetailViewModel.mapTicketPrint((com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtilsDispatcher) this.target, value);
            case 2:
                return FreshWeighPurchaseDetailViewModel.applyNoRequestBranchFilter((FreshPurchaseFunction) this.target, value);
            case 3:
                return FreshWeighPurchaseDetailViewModel.mapNoRequestBranchResult((FreshPurchaseFunction) this.target, value);
            case 4:
                return FreshWeighPurchaseDetailViewModel.mapLoadedList((FreshWeighDetailModelFunction) this.target, value);
            case 5:
                return FreshWeighPurchaseDetailViewModel.mapLoadDataResult((FreshWeighDetailModelFunction) this.target, value);
            case 7:
                return FreshWeighPurchaseDetailViewModel.mapBranchLoadGoods((FreshWeighDetailModelFunction) this.target, value);
            case 8:
                return FreshWeighPurchaseDetailViewModel.mapGoodsFilterResult((ContextBooleanInvoker) this.target, value);
            case 10:
                return FreshWeighPurchaseDetailViewModel.mapAreaFilterResult((FreshWeighDetailListFunction) this.target, value);
            case 11:
                return FreshWeighPurchaseDetailViewModel.mapTicketPrintRetry((com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtilsDispatcher) this.target, value);
            case 12:
                return FreshWeighPurchaseDetailViewModel.mapLabelPrintResult((com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtilsDispatcher) this.target, value);
            case 13:
                return FreshWeighPurchaseDetailViewModel.mapReceiptListResult((FreshWeighDetailModelFunction) this.target, value);
            case 14:
                return FreshWeighPurchaseDetailViewModel.mapReceiptPrintResult((com.garsavel.merchantassistant.ui.mvp.model.ModelDispatchFunction) this.target, value);
            case 15:
                return FreshWeighPurchaseDetailViewModel.mapReceiptDelayResult((DetailResultFunction) this.target, value);
            case 16:
                return FreshWeighPurchaseDetailViewModel.mapLabelDelayResult((FreshWeighDetailModelFunction) this.target, value);
            case 17:
                return FreshWeighPurchaseDetailViewModel.mapGoodsLoadBranch((FreshWeighDetailModelFunction) this.target, value);
            case 18:
                return FreshWeighPurchaseDetailViewModel.mapLabelResult((DetailResultFunction) this.target, value);
            case 20:
                return FreshWeighPurchaseDetailViewModel.mapLabelPrint((com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtilsDispatcher) this.target, value);
            // Kinds 23 and 24 forward to FreshWeighPurchaseListViewModel and 28 to
            // GenerateFreshPurchaseInStorageModel, not to the detail view model.
            case 23:
                return FreshWeighPurchaseListViewModel.invokeAddGoodsCallback((com.garsavel.merchantassistant.ui.mvp.model.ModelDispatchFunction) this.target, value);
            case 24:
                return FreshWeighPurchaseListViewModel.invokeCheckItemMapper((com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighListDispatcher) this.target, value);
            case 28:
                return GenerateFreshPurchaseInStorageModel.applyObservableFunction((SwitchLambda) this.target, value);
            default:
                return GenerateFreshPurchaseInStorageModel.applySettingFunction((DetailResultFunction) this.target, value);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The kind is not consulted, so every instance used as a Predicate needs a
        // DetailResultFunction target.
        return GenerateFreshPurchaseInStorageModel.testWithPredicate((DetailResultFunction) this.target, obj);
    }

    @Override // com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.keyboard.FreshWeighKeyboard.onResultListener
    public final void result(String str) {
        // The target must be an EditText; it is passed with the keyboard's string to
        // FreshWeighDeliveryQtyDialog.onKeyboardResult.
        FreshWeighDeliveryQtyDialog.onKeyboardResult((EditText) this.target, str);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i10) {
        // Passes the adapter, view and position through unchanged, with the target cast to
        // FreshWeighPurchaseReceiptFragment whatever the kind.
        FreshWeighPurchaseReceiptFragment.onItemChildClick((FreshWeighPurchaseReceiptFragment) this.target, baseQuickAdapter, view, i10);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i10) {
        // This also ignores the kind; the target must be the SelectDeliveryCenterDialog adapter
        // type named in the cast.
        SelectDeliveryCenterDialog.onItemClick((SelectDeliveryCenterDialog$initData$adapter$1) this.target, baseQuickAdapter, view, i10);
    }
}
