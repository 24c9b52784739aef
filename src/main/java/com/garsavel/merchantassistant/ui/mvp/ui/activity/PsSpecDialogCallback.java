/*
 * Carries the context that a specification dialog or a stock lookup needs, and sends the result
 * back to a shopping-cart search screen, a fresh-weigh purchase ViewModel or a fresh purchase
 * delivery fragment. The fields are loosely typed, so their meaning depends on which constructor
 * built the object and on the selector. onNext serves the stock-quantity lookup and ok serves the
 * spec dialog.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.MorePsSpecForRequestDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryFragment;

import java.io.Serializable;

/**
 * {@link MorePsSpecForRequestDialog.CallBack} +
 * {@link OnSuccessListener} combined callback for specification dialogs.
 */
public final class PsSpecDialogCallback implements OnSuccessListener, MorePsSpecForRequestDialog.CallBack {

    public final int kind;
    public final Object owner;
    public final Object extra;
    public final int position;
    public final Serializable value;

    /**
     * Shopping-cart form: the selector is fixed at 0, extra holds the row's DetailBean and value
     * holds a String.
     */
    public PsSpecDialogCallback(SearchItemForShoppingCartActivity owner, DetailBean extra, int position, String value) {
        this.kind = 0;
        this.owner = owner;
        this.extra = extra;
        this.position = position;
        this.value = value;
    }

    /**
     * @param kind  1 = FreshWeighPurchaseDetailViewModel,
     *              otherwise FreshPurchaseDeliveryFragment
     * @param owner    owning object (fragment or ViewModel)
     * @param position item position in list
     * @param extra    secondary reference (detail or activity)
     * @param value    typed extra value
     */
    public PsSpecDialogCallback(Object owner, int position, Object extra, Serializable value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public void onNext(Object input) {
        // Ignores the selector and always treats owner as SearchItemForShoppingCartActivity. It
        // therefore needs an owner of that type, as supplied by the shopping-cart constructor.
        SearchItemForShoppingCartActivity.onStockQtyResult((SearchItemForShoppingCartActivity) owner, (DetailBean) extra,
                position, (String) value, (GetDcBranchItemQtyResp) input);
    }

    @Override
    public void ok(GetProductSpecificationData input) {
        // The roles of extra and value swap between branches. For kind 1, extra is the activity
        // and value a PsDetail; in the default branch, extra is the PsDetail, value a String, and
        // owner is cast to the fragment type.
        switch (kind) {
            case 1:
                FreshWeighPurchaseDetailViewModel.onProductSpecSelected((FreshWeighPurchaseDetailViewModel) owner, position,
                        (FreshWeighPurchaseDetailActivity) extra, (UpdateFreashPrBillBranchDetailReq.PsDetail) value, input);
                break;
            default:
                FreshPurchaseDeliveryFragment.applySelectedSpec((FreshPurchaseDeliveryFragment) owner, position,
                        (UpdateFreashPrBillBranchDetailReq.PsDetail) extra, (String) value, input);
                break;
        }
    }
}
