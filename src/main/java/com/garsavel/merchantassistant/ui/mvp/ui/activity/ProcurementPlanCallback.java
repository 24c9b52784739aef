/*
 * Implements four callback interfaces in one class; each instance carries a host, a Serializable
 * payload and an index captured at construction. btnOk and onNext ignore mode and always cast host
 * to ProcurementPlanDetailActivity and QueryVipActivity respectively, while callBack and ok use
 * mode to choose between two hosts. The payload's real type depends on the method: a DetailBean
 * for btnOk, a GetPriceMarkupGoodsListResponse for callBack, a PsDetail for ok and a String for
 * onNext. The two constructors differ only in argument order and in typing host as BaseActivity or
 * Object.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.MorePsSpecForRequestDialog;
import com.garsavel.merchantassistant.ui.dialog.ProcurementPlanDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDistributeFragment;
import com.garsavel.merchantassistant.util.Callback;

import java.io.Serializable;

// Forwards callbacks to the host selected by mode.
public final class ProcurementPlanCallback implements ProcurementPlanDialog.CallBack, OnSuccessListener, MorePsSpecForRequestDialog.CallBack, Callback {
    /**
     * Read only by callBack and ok. There, 3 and 2 select the first branch and any other value
     * selects the default branch.
     */
    public final int mode;
    public final Object host;
    /**
     * Held as Serializable and cast per method, so a type mismatch shows up only when the callback
     * fires.
     */
    public final Serializable payload;
    /**
     * Passed unchanged to every handler alongside the payload.
     */
    public final int index;

    public ProcurementPlanCallback(BaseActivity activity, Serializable payload, int index, int mode) {
        this.mode = mode;
        this.host = activity;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public void btnOk(DetailBean bean) {
        // Ignores mode. The handler receives the payload bean, its index and the edited bean from
        // the dialog.
        ProcurementPlanDetailActivity.applyEditedBean((ProcurementPlanDetailActivity) host, (DetailBean) payload, index, bean);
    }

    @Override
    public void callBack(final Object value) {
        // Mode 3 sends the result to PurchaseGoodsPropertySearchActivity.onItemRenewed; any other
        // mode, for example 0, sends it to PurchaseGoodsPropertySetActivity.onDetailUpdated. In
        // both branches value must be an androidx ActivityResult.
        switch (mode) {
            case 3: {
                PurchaseGoodsPropertySearchActivity activity = (PurchaseGoodsPropertySearchActivity) host;
                GetPriceMarkupGoodsListResponse goods = (GetPriceMarkupGoodsListResponse) payload;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                PurchaseGoodsPropertySearchActivity.onItemRenewed(activity, index, goods, result);
                return;
            }
            default: {
                PurchaseGoodsPropertySetActivity activity = (PurchaseGoodsPropertySetActivity) host;
                GetPriceMarkupGoodsListResponse goods = (GetPriceMarkupGoodsListResponse) payload;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                PurchaseGoodsPropertySetActivity.onDetailUpdated(activity, index, goods, result);
            }
        }
    }

    @Override
    public void ok(GetProductSpecificationData specData) {
        // Mode 2 targets GenerateDeliveryOutDetailActivity, and every other value treats host as
        // FreshPurchaseDistributeFragment. So for ok, a mode of 3 also reaches the fragment
        // branch.
        switch (mode) {
            case 2: {
                GenerateDeliveryOutDetailActivity activity = (GenerateDeliveryOutDetailActivity) host;
                UpdateFreashPrBillBranchDetailReq.PsDetail detail = (UpdateFreashPrBillBranchDetailReq.PsDetail) payload;
                GenerateDeliveryOutDetailActivity.onSpecSelected(activity, index, detail, specData);
                break;
            }
            default: {
                FreshPurchaseDistributeFragment fragment = (FreshPurchaseDistributeFragment) host;
                UpdateFreashPrBillBranchDetailReq.PsDetail detail = (UpdateFreashPrBillBranchDetailReq.PsDetail) payload;
                FreshPurchaseDistributeFragment.onSpecSelected(fragment, index, detail, specData);
                break;
            }
        }
    }

    @Override
    public void onNext(Object response) {
        // Ignores mode. Here the payload is read as a String, and the response must be a
        // VipInfoResp.
        QueryVipActivity.handleVipPayDetail((QueryVipActivity) host, (String) payload, index, (VipInfoResp) response);
    }

    /**
     * Fills the same fields as the other constructor but takes index before payload. Because host
     * is untyped, any object the chosen branch casts to can be passed.
     */
    public ProcurementPlanCallback(Object host, int index, Serializable payload, int mode) {
        this.mode = mode;
        this.host = host;
        this.index = index;
        this.payload = payload;
    }
}
