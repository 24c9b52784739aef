/*
 * One listener type serves many unrelated screens as an RxJava Consumer or Function, an adapter
 * item or child click listener, a date-dialog listener, an activity-result callback or a plain
 * Callback. The constructor stores a target and an index. Each interface method casts the target
 * to the type its handler needs and passes it, with the callback arguments, to a static method on
 * the owning screen. Only apply, accept and onItemClick read the index, so the index and target
 * must match whichever interface the listener is registered as.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog;

import android.view.View;

import androidx.compose.foundation.lazy.grid.x_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderlist.DateRangeConstraintLayout;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtilsDispatcher;
import com.garsavel.merchantassistant.ui.mvp.model.ModelDispatchFunction;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailDispatchFunction;
import com.garsavel.merchantassistant.ui.mvvm.basicfile.PropertyActivity;
import com.garsavel.merchantassistant.ui.mvvm.branchArchive.BranchArchiveListActivity;
import com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierAty;
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.SelectShelfActivity;
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.SelectShelfDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerViewModel;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartListFragment;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.TabletChartSearchView;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.ClientSettlePaymentManager;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.SelectSettlePayActivity;
import com.garsavel.merchantassistant.ui.mvvm.discountCode.DiscountCodeEditorActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.DetailActivityFunction;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.DetailBitmapFunction;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.DetailResultFunction;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity;
import com.garsavel.merchantassistant.util.Callback;

import io.reactivex.functions.Function;

// Shared listener that forwards each callback to a lambda body chosen by index.
public final class OrderDialogListener implements io.reactivex.functions.Consumer, BaseQuickAdapter.OnItemClickListener, Function, BaseQuickAdapter.OnItemChildClickListener, DateRangeConstraintLayout.OnDateDialogClickListener, androidx.activity.result.ActivityResultCallback, Callback {
    /**
     * Chooses the branch in apply, accept and onItemClick, and has no effect on the other callback
     * methods.
     */
    public final int a;
    /**
     * Passed as the first argument to every handler; its runtime type must match the cast in the
     * selected branch, or a ClassCastException is thrown when the callback fires, not at
     * construction.
     */
    public final Object b;

    public OrderDialogListener(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.DateRangeConstraintLayout.OnDateDialogClickListener
    public void onDateDialogClick(String str, String str2, boolean z) {
        TabletChartSearchView.notifyDateChanged((TabletChartSearchView) this.b, str, str2, z);
    }

    @Override
    public Object apply(Object obj) {
        // Only indices 5, 16 and 25 have their own branches; any other index, for example 0,
        // reaches the default, which casts the target to DetailActivityFunction and returns
        // invokeBitmapCallback's result as the mapped value.
        switch (this.a) {
            case 5:
                return SelectShelfActivity.invokeCallback((SelectShelfDispatcher) this.b, obj);
            case 16:
                return FreshWeighPurchaseDetailActivity.applyActivityFunction((DetailActivityFunction) this.b, obj);
            case 25:
                return FreshWeighPurchaseDetailActivity.applyBitmapFunction((DetailBitmapFunction) this.b, obj);
            default:
                return FreshWeighPurchaseDetailActivity.invokeBitmapCallback((DetailActivityFunction) this.b, obj);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // This always casts b to DiscountCodeEditorActivity and the argument to androidx.activity.result.ActivityResult, whatever
        // the index.
        DiscountCodeEditorActivity.onCategoryResult((DiscountCodeEditorActivity) this.b, (androidx.activity.result.ActivityResult) obj);
    }

    @Override
    public void accept(Object obj) {
        // Indices with no case here, such as 2 to 5, 8, 9, 11 to 13, 16, 25 and 27, all reach the
        // default branch. The same index therefore means different handlers in apply, accept and
        // onItemClick.
        switch (this.a) {
            case 0:
                // Index 0 relays each emitted value through BaseOrderDialog to an
                // OrderDialogInvoker target, so one Rx stream can feed that invoker's handler.
                BaseOrderDialog.forwardToInvoker((OrderDialogInvoker) this.b, obj);
                return;
            case 1:
                // Index 1 relays the value in the same way through forwardToViewInvoker to an
                // OrderDialogViewInvoker target.
                BaseOrderDialog.forwardToViewInvoker((OrderDialogViewInvoker) this.b, obj);
                return;
            case 6:
                ShelfManagerViewModel.invokeSearchCallback((ArchitectureUtilsDispatcher) this.b, obj);
                return;
            case 7:
                ShelfManagerViewModel.dispatchSearchResult((OrderDetailDispatchFunction) this.b, obj);
                return;
            case 10:
                // Unlike the other accept branches, this one casts the value itself, to a
                // Disposable, so any other emitted type throws ClassCastException.
                ClientSettlePaymentManager.setRefundDisposable((ClientSettlePaymentManager) this.b, (io.reactivex.disposables.Disposable) obj);
                return;
            case 14:
                FreshWeighPurchaseDetailActivity.invokeUsbPrintConsumer((OrderDetailDispatchFunction) this.b, obj);
                return;
            case 15:
                FreshWeighPurchaseDetailActivity.invokeUsbResultCallback((DetailResultFunction) this.b, obj);
                return;
            case 17:
                FreshWeighPurchaseDetailActivity.invokePrintBitmapCallback((DetailResultFunction) this.b, obj);
                return;
            case 18:
                FreshWeighPurchaseDetailActivity.invokePrintBitmapConsumer((DetailResultFunction) this.b, obj);
                return;
            case 19:
                FreshWeighPurchaseDetailActivity.invokeSelectionCallback((x_2) this.b, obj);
                return;
            case 20:
                FreshWeighPurchaseDetailActivity.invokeTicketConsumer((ModelDispatchFunction) this.b, obj);
                return;
            case 21:
                FreshWeighPurchaseDetailActivity.invokeTicketBytesCallback((DetailResultFunction) this.b, obj);
                return;
            case 22:
                FreshWeighPurchaseDetailActivity.invokeTicketBitmapCallback((DetailActivityFunction) this.b, obj);
                return;
            case 23:
                FreshWeighPurchaseDetailActivity.invokeTicketPrintCallback((DetailActivityFunction) this.b, obj);
                return;
            case 24:
                FreshWeighPurchaseDetailActivity.invokeTicketResultCallback((DetailResultFunction) this.b, obj);
                return;
            case 26:
                FreshWeighPurchaseDetailActivity.invokeTicketDataCallback((DetailActivityFunction) this.b, obj);
                return;
            case 28:
                FreshWeighPurchaseDetailActivity.invokeTakeWeighBitmapCallback((DetailActivityFunction) this.b, obj);
                return;
            // The default expects a DetailActivityFunction target, so an unlisted index paired
            // with another target type fails at the cast.
            default:
                FreshWeighPurchaseDetailActivity.invokeTakeWeighCallback((DetailActivityFunction) this.b, obj);
                return;
        }
    }

    /**
     * Ignores the index and treats the target as a ChartListFragment, passing the adapter, clicked
     * child view and position through.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ChartListFragment.onItemChildClick((ChartListFragment) this.b, baseQuickAdapter, view, i);
    }

    /**
     * Whatever the index, the value must be a SupInfo and the target a
     * FreshWeighPurchaseDetailActivity.
     */
    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object obj) {
        FreshWeighPurchaseDetailActivity.onSupplierSelected((FreshWeighPurchaseDetailActivity) this.b, (SupInfo) obj);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Indices 2 to 4 go to the property, branch-archive and branch-supplier screens; any other
        // index, including 0, goes to SelectSettlePayActivity.
        switch (this.a) {
            case 2:
                PropertyActivity.onPropertyItemClick((PropertyActivity) this.b, baseQuickAdapter, view, i);
                return;
            case 3:
                BranchArchiveListActivity.onBranchItemClick((BranchArchiveListActivity) this.b, baseQuickAdapter, view, i);
                return;
            case 4:
                BranchSupplierAty.onSupplierItemClick((BranchSupplierAty) this.b, baseQuickAdapter, view, i);
                return;
            default:
                SelectSettlePayActivity.onPayItemClick((SelectSettlePayActivity) this.b, baseQuickAdapter, view, i);
                return;
        }
    }
}
