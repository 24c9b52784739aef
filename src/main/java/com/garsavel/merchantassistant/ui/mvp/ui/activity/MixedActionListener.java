/*
 * Carries up to four captured values of any type plus an action code, and forwards each callback
 * to a static handler on one of several unrelated activities together with those values. Which
 * casts apply to first through fourth depends on the interface method invoked. For accept, apply
 * and onNext it also depends on the action code; onItemClick and callBack ignore the code. The
 * constructor must therefore receive its values in the exact positions the target handler expects.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.request.GoodPricingReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetReturnBillDetailResp;
import com.garsavel.merchantassistant.net.response.GetReturnBillResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.dialog.BaseBottomDialog;
import com.garsavel.merchantassistant.ui.mvvm.entity.BaseBigDataResp;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public final class MixedActionListener implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, BaseQuickAdapter.OnItemClickListener, Callback, com.garsavel.merchantassistant.net.subscriber.OnSuccessListener {
    public final int action;
    /**
     * The fields are untyped so one class can hold different captures. A mismatch is detected only
     * as a ClassCastException when the callback fires, not at construction.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    public MixedActionListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The code is not consulted here: all four captures are cast for the province dialog
        // handler.
        GoodsQueryActivity.onProvinceItemClick((GoodsQueryActivity$showSelectPovinceDialog$1) this.first, (BaseBottomDialog) this.second, (GoodsQueryActivity) this.third, (BaseBigDataResp) this.fourth, adapter, view, position);
    }

    @Override
    public final void accept(Object value) {
        switch (this.action) {
            case 0:
                // The three int arrays are passed as references, so any value the handler writes
                // into them stays visible to other code holding the same arrays as each MasterBean
                // arrives.
                DeliveryOutActivity$2.classifyOrder((DeliveryOutActivity$2) this.first, (int[]) this.second, (int[]) this.third, (int[]) this.fourth, (MasterBean) value);
                return;
            default:
                RequestGoodsActivity$3.classifyOrderStatus((RequestGoodsActivity$3) this.first, (int[]) this.second, (int[]) this.third, (int[]) this.fourth, (MasterBean) value);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (this.action) {
            case 2:
                // The two pricing handlers take the same types in different slots. Here third is
                // the List and fourth the DetailBean, while the default branch expects the
                // DetailBean in third and the List in fourth.
                return GoodsPricingDetailActivity.invokePriceResult((GoodsPricingDetailActivity) this.first, (GoodPricingReq) this.second, (List) this.third, (DetailBean) this.fourth, (List) value);
            default:
                return GoodsPricingShopCartActivity.invokePriceResult((GoodsPricingShopCartActivity) this.first, (GoodPricingReq) this.second, (DetailBean) this.third, (List) this.fourth, (List) value);
        }
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object result) {
        ProcurementStorageDetailActivity.onOcrItemsResult((ProcurementStorageDetailActivity) this.first, (Integer) this.second, (List) this.third, (List) this.fourth, (Boolean) result);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object result) {
        // Code 6 expects a GetReturnBillResp in fourth; any other code expects a String there, so
        // swapping the codes breaks the cast.
        switch (this.action) {
            case 6:
                ReturnActivity.onReturnDetailLoaded((ReturnActivity) this.first, (String) this.second, (String) this.third, (GetReturnBillResp) this.fourth, (GetReturnBillDetailResp) result);
                return;
            default:
                SaleQueryDetailsActivity.forwardReturnBillDetail((SaleQueryDetailsActivity) this.first, (String) this.second, (String) this.third, (String) this.fourth, (GetReturnBillDetailResp) result);
                return;
        }
    }
}
