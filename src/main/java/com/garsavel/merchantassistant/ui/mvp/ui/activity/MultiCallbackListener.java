/*
 * Bundles many unrelated callback interfaces into one object, so a single class can stand in for
 * adapter click listeners, dialog callbacks, RxJava Function and Consumer steps and success
 * listeners across several activities. Inside each interface method, a selector fixed at
 * construction chooses which activity's static handler runs, and the two stored objects are cast
 * to that handler's parameter types. Each method checks only the selector values it knows and
 * sends every other value to its default branch. A selector used with the wrong interface
 * therefore reaches that interface's default handler and typically fails on a cast.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.bean.ConfigInfoBean;
import com.garsavel.merchantassistant.bean.CouponInfoBean;
import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.bean.UploadBean;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.adapter.ItemBigClsAdapter;
import com.garsavel.merchantassistant.ui.dialog.Callback;
import com.garsavel.merchantassistant.ui.dialog.GoodsPricingAddDialog;
import com.garsavel.merchantassistant.ui.dialog.PrepareInventoryEntryDialog;
import com.garsavel.merchantassistant.ui.dialog.ProcurementStorageCallBackHelper;
import com.garsavel.merchantassistant.ui.dialog.ProcurementStorageDialog;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;

import java.util.ArrayList;
import java.util.List;

public  final  class MultiCallbackListener
        implements BaseQuickAdapter.OnItemChildClickListener,
        Callback,
        com.garsavel.merchantassistant.util.Callback,
        BaseQuickAdapter.OnItemClickListener,
        io.reactivex.functions.Function,
        MathDifferenceHelper2.Difference,
        OnSuccessListener,
        io.reactivex.functions.Consumer,
        PrepareInventoryEntryDialog.CallBack,
        ProcurementStorageDialog.CallBack{

     /**
      * t is cast to the handler's receiver, which is an activity or an activity inner class in
      * most branches. In the default item-click branch t is an ItemBigClsAdapter and the activity
      * is p instead; elsewhere p is the extra value captured at creation.
      */
     public  final  Object t,p;
    /**
     * The values matched explicitly are 0, 1, 3 to 13, 15 to 18, 21, 23 and 25. Any other value
     * reaches only the default branches.
     */
    public  final  int selector;
    /**
     * Unlike the other listeners in this package, the selector comes first, and p is taken from
     * the third argument.
     */
    public  MultiCallbackListener(int type,Object t,Object o){this.selector =type;this.t=t;this.p=o;}

    /**
     * Selectors 0 and 1 serve the label template screens, with p being an ArrayList or a single
     * TemplateBean. Every other selector is treated as the pricing screen, with p a MasterAdapter.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (selector ){
            case 0:
                LabelSettingActivity$1.onTemplateListChildClick((LabelSettingActivity$1)t,(ArrayList)p,baseQuickAdapter,view,i);
                return;
            case 1:
                LabelSettingActivity$2.onTemplateChildClick((LabelSettingActivity$2)t,(TemplateBean)p,baseQuickAdapter,view,i);
                return;
            default:
                  GoodsPricingActivity.onPricingItemChildClick((GoodsPricingActivity)t,(MasterAdapter) p,baseQuickAdapter,view,i);
                  return;
        }
    }


    /**
     * The untyped result o is cast per branch: to Boolean for 3, 7 and the default, and to
     * ActivityResult for 4 and 21. The caller's payload must therefore match the selector.
     */
    @Override
    public void callBack(Object o) {
        switch (selector){
            case 3:
                ProcurementStorageActivity$1.confirmScanResult((ProcurementStorageActivity$1)t,(DetailBean) p,(Boolean)o);
                return;
            case 4:
                ProcurementStorageDetailActivity procurementStorageDetailActivity =(ProcurementStorageDetailActivity)t;
                ProcurementStorageDetailActivity.startLabelUsbPrint(procurementStorageDetailActivity,(ProcurementStorageDetailActivity.UsbStartPrint) p,(androidx.activity.result.ActivityResult) o);
                return;
            case 7:
                CustIdSettingActivity.onConfigInfoPermitted((CustIdSettingActivity)t,(ConfigInfoBean) p,(Boolean) o);
                return;
            case 21:
                GoodsPricingDetailActivity.onAddDialogResult((GoodsPricingDetailActivity)t,(GoodsPricingAddDialog) p,(androidx.activity.result.ActivityResult) o);
                return;
            default:
                GoodsPricingShopCartActivity.invokeAddDialogResult((GoodsPricingShopCartActivity)t,(DetailBean) p,(Boolean) o);
                return;
        }
    }

    /**
     * Ignores the selector: every confirm goes to onCouponConfirmed, with p as the PaymentBean and
     * o as the CouponInfoBean.
     */
    @Override
    public void confirm(Object o) {
        PaymentActivity$3.onCouponConfirmed((PaymentActivity$3)t,(PaymentBean) p,(CouponInfoBean) o);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (selector){
            case 5:
                //调整单列表
                AdjustmentListActivity.onItemClick((AdjustmentListActivity)t,(BaseQuickAdapter) p,baseQuickAdapter,view,i);
                return;
            case 6:
                AdjustmentReasonListActivity.onReasonItemClick((AdjustmentReasonListActivity)t,(BaseQuickAdapter) p,baseQuickAdapter,view,i);
                return;
            // In this branch the roles of the two stored objects swap: t is the adapter and p the
            // activity.
            default:
                GoodsListActivity.onBigClassItemClick((ItemBigClsAdapter)t,(GoodsListActivity)p,baseQuickAdapter,view,i);
                return;
        }
    }

    /**
     * Used as an RxJava Function, so the returned object becomes the next value in the stream and
     * must match what the next step expects. Selector 8 calls loadOriginalDetail with p as a
     * String, 10 calls applyDeliveryPrices, and any other value calls mergeDeliveryPrices with p
     * as a List.
     */
    @Override
    public Object apply(Object o) {
        switch (selector){
            case 8:
                return DeliveryInDetailActivity.loadOriginalDetail((DeliveryInDetailActivity)t,(String) p,(List) o);
            case 10:
                return DeliveryOutDetailActivity.applyDeliveryPrices((DeliveryOutDetailActivity)t,(List)p,(List) o);
            default:
                return DeliveryReturnDetailActivity.mergeDeliveryPrices((DeliveryReturnDetailActivity)t,(List) p, (List) o);
        }
    }

    /**
     * Passes this listener itself to the helper instead of calling an activity handler, so cancel
     * handling never looks at the selector.
     */
    @Override
    public void btnCancel() {
        ProcurementStorageCallBackHelper.notifyCallBack(this);
    }

    /**
     * Hands the bean from the entry dialog to the activity together with the DetailBean p stored
     * at construction, whatever the selector.
     */
    @Override
    public void btnOk(DetailBean bean) {
        PrepareInventoryDetailActivity.updateBeanFromEntry((PrepareInventoryDetailActivity)t,(DetailBean)p,bean);
    }

    /**
     * Success path for requests. o is a List for 12, 15, 25 and the default, a DeliveryPrice for
     * 11, a GetDcBranchItemQtyResp for 17 and an UploadBean for 18.
     */
    @Override
    public void onNext(Object o) {
        switch (selector ){
            case 11: DeliveryOutDetailActivity.onDeliveryPriceLoaded((DeliveryOutDetailActivity)t,(DetailBean) p,(DeliveryPrice) o);
                return;
            case 12:
                    DeliveryOutDetailActivity.onOriginalDetailLoaded((DeliveryOutDetailActivity)t,(MasterBean)p,(List) o);
                return;
            case 15:
                DeliveryReturnInDetailActivity.onMasterLoaded((DeliveryReturnInDetailActivity)t,(MasterBean)p,(List) o);
                return;
            case 17:
                 GoodsDetailActivity.onPlusStockLoaded((GoodsDetailActivity)t,(DetailBean)p,(GetDcBranchItemQtyResp) o);
                return;
            case 18:
                GoodsEditorActivity.onImageUploaded((GoodsEditorActivity)t,(Uri) p,(UploadBean) o);
                return;
            case 25:
                ProcurementStorageDetailActivity.loadDifferenceDetails((ProcurementStorageDetailActivity)t,(MasterBean) p,(List) o);
                return;
            default:
                    ProcurementStorageDetailActivity.onDraftDataLoaded((ProcurementStorageDetailActivity)t,(List) p,(List) o);
                    return;
        }
    }

    /**
     * Forwards the three counts unchanged to the chosen activity, with p cast to SaveListener in
     * every branch.
     */
    @Override
    public void difference(int differenceCount, int serialNumberCount, int skuCount) {
        switch (selector ){
            case 9:
                DeliveryInDetailActivity.confirmSaveDiff((DeliveryInDetailActivity)t,(SaveListener) p,differenceCount,serialNumberCount,skuCount);
                return;
            case 13:
                DeliveryOutDetailActivity.onMathCheckDone((DeliveryOutDetailActivity)t,(SaveListener) p,differenceCount,serialNumberCount,skuCount);
                return;
            case 16:
                DeliveryReturnInDetailActivity.continueSave((DeliveryReturnInDetailActivity)t,(SaveListener) p,differenceCount,serialNumberCount,skuCount);
                return;
            default:
                ProcurementStorageDetailActivity.params((ProcurementStorageDetailActivity)t,(SaveListener) p,differenceCount,serialNumberCount,skuCount);
                return;
        }
    }

    /**
     * This overload is distinguished from the other btnOk only by its CallbackBean parameter, and
     * it also ignores the selector.
     */
    @Override
    public void btnOk(ProcurementStorageDialog.CallbackBean callbackBean) {
        ProcurementStorageDetailActivity.invokeNext((ProcurementStorageDetailActivity)t,(DetailBean) p,callbackBean);
    }

    /**
     * Selector 23 treats o as a Boolean permission result, with p as a Callback. Every other value
     * treats o as a ProcurementStorageDetail and p as an ArrayList.
     */
    @Override
    public void accept(Object o) {
        switch (selector ){
            case 23:
                LabelPrintActivity labelPrintActivity=((LabelPrintActivity)t);
                LabelPrintActivity.onPermissionResult(labelPrintActivity,(com.garsavel.merchantassistant.util.Callback)p,(Boolean)o);
                return;
            default:
                ProcurementStorageDetailActivity storageDetailActivity=((ProcurementStorageDetailActivity) t);
                ProcurementStorageDetailActivity.onStorageDetailLoaded(storageDetailActivity,(ArrayList) p,(ProcurementStorageDetail) o);
                return;
        }
    }
}
