/*
 * Bundles many callback interfaces into one object that holds a target and an integer kind. Each
 * incoming callback goes to a static handler on an activity class, with the target as the first
 * argument. The caller must build it with a target whose runtime type matches the cast made for
 * the chosen kind in the interface method that will be called; a mismatch throws
 * ClassCastException only when that callback fires. Several methods switch on the kind, with a
 * default branch for every unlisted value, while onNext, onItemChildClick and apply ignore the
 * kind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.dialog.TransferOutDialog;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

// Forwards the callbacks to the target object; i selects the handler.
public final class ActivityCallbackAdapter implements ScanUtils.OnScanResultListener, BaseQuickAdapter.OnItemClickListener,
        io.reactivex.functions.Consumer, BaseQuickAdapter.OnItemChildClickListener, DateDialog.CallBack,
        io.reactivex.functions.Function, Callback, OnSuccessListener {

    /**
     * Kind code, fixed at construction. Each interface method reads its own values (0 for
     * scanning, a sparse set between 1 and 23 for item clicks, 9 and 12 for dates, 3 for accept,
     * 15 for callBack), and every other value falls to that method's default handler.
     */
    public final int i;
    /**
     * Target passed first to every handler. It is kept as Object because its expected type depends
     * on the kind: activities for most branches, ResultTransformer for accept and apply, and
     * TransferOutDialog.PriceUpdateCallback for onNext.
     */
    public final Object t;

    public ActivityCallbackAdapter( Object activity, int kind ) {
        i = kind;
        t = activity;
    }

    @Override
    public void result( String obj ){
        // Kind 0 routes to the product editor. Any other kind, not only 1, is treated as the cloud
        // printer add screen, so a target of another type throws ClassCastException here.
        switch( i ) {
            case 0:
                NewProductEditorActivity.onScanResult( (NewProductEditorActivity) t, obj );
                break;
            default:
                PrintCloudAddActivity.onScanResult( (PrintCloudAddActivity) t, obj );
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Twelve kinds are listed; any unlisted value, including 0, falls through to the branch
        // setting screen. For example, kind 8 casts the target to PurchaseInStorageBatchActivity
        // and forwards adapter, view and position unchanged.
        switch (i) {
            case 1:
                OtherPayActivity.onItemSelected((OtherPayActivity) t, baseQuickAdapter, view, position);
                break;
            case 2:
                PaymentActivity.onItemClick((PaymentActivity) t, baseQuickAdapter, view, position);
                break;
            case 7:
                PrintCloudStoreActivity.onItemClick((PrintCloudStoreActivity) t, baseQuickAdapter, view, position);
                break;
            case 8:
                PurchaseInStorageBatchActivity.onItemClick((PurchaseInStorageBatchActivity) t, baseQuickAdapter, view, position);
                break;
            case 10:
                SelectDataActivity.onItemClick((SelectDataActivity) t, baseQuickAdapter, view, position);
                break;
            case 11:
                SelectDepartmentActivity.onItemClick((SelectDepartmentActivity) t, baseQuickAdapter, view, position);
                break;
            case 14:
                SpecialBranchActivity.onItemClick((SpecialBranchActivity) t, baseQuickAdapter, view, position);
                break;
            case 17:
                SupActivity2.onItemClick((SupActivity2) t, baseQuickAdapter, view, position);
                break;
            case 19:
                TemplateSelectActivity.onItemClick((TemplateSelectActivity) t, baseQuickAdapter, view, position);
                break;
            case 21:
                TransferReqOriListAty.onItemClick((TransferReqOriListAty) t, baseQuickAdapter, view, position);
                break;
            case 22:
                VipChargeActivity.onItemClick((VipChargeActivity) t, baseQuickAdapter, view, position);
                break;
            case 23:
                WholeSalePaymentActivity.onItemClick((WholeSalePaymentActivity) t, baseQuickAdapter, view, position);
                break;
            default:
                YunFanBranchSettingActivity.onItemClick((YunFanBranchSettingActivity) t, baseQuickAdapter, view, position);
        }
    }

    @Override
    public void onNext( Object obj ) {
        // Ignores the kind: every emission is cast to PurchasePriceResp and delivered with the
        // target, which must implement TransferOutDialog.PriceUpdateCallback.
        TransferOutDetailActivity.onPurchasePriceLoaded( (TransferOutDialog.PriceUpdateCallback) t, (PurchasePriceResp) obj );
    }

    @Override
    public void back( String s, String e ) {
        // Kinds 9 and 12 pick the sale query and shift statistic screens; every other kind goes to
        // the takeaway search. Both date strings are passed through in the order received.
        switch( i ) {
            case 9:
                SaleQueryActivity.onDateSelected( (SaleQueryActivity) t, s, e );
                break;
            case 12:
                ShiftWorkStatisticActivity.onDateSelected( (ShiftWorkStatisticActivity) t, s, e );
                break;
            default:
                TakeawaySearchActivity.onDateSelected( (TakeawaySearchActivity) t, s, e );
        }
    }

    @Override
    public void accept( Object obj ) {
        // Kind 3 skips the connection test and any other kind runs it. In both cases the target
        // must be a ResultTransformer, not an activity.
        switch( i ) {
            case 3:
                PrintBluetoothSettingActivity$boundListener$1$dialog$1.ignoreTestConnection( (ResultTransformer) t, obj );
                break;
            default:
                PrintBluetoothSettingActivity$boundListener$1$dialog$1.testConnection( (ResultTransformer) t, obj );
        }
    }

    @Override
    public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {
        // Ignores the kind; the target must be a PrintCloudSettingActivity.
        PrintCloudSettingActivity.onItemChildClick( (PrintCloudSettingActivity) t, adapter, view, position );
    }

    @Override
    public Object apply( Object obj ) {
        // Ignores the kind and returns the mapper's result as the Function output, so this object
        // can serve as an RxJava mapping step; the target must be a ResultTransformer.
        return ShoppeEditActivity.SelectOperatorApi.mapper( (ResultTransformer) t, obj );
    }

    @Override
    public void callBack( Object obj ) {
        // Kind 15 calls the instance method getInfo directly. Any other kind casts t to
        // SupActivity and the value to androidx.activity.result.ActivityResult.
        switch( i ) {
            case 15:
                ((StoreInventoryActivity) t).getInfo( (DetailBean) obj );
                break;
            default:
                SupActivity.callBack( (SupActivity) t, (androidx.activity.result.ActivityResult) obj );
        }
    }

}
