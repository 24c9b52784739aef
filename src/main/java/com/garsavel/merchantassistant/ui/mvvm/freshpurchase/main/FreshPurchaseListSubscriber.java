/*
 * Fills three reactive roles in one class: success listener, RxJava Function and
 * ObservableOnSubscribe. The list activity, the list model, and the delivery and distribute
 * fragments all use it. Only onNext reads kind. apply always goes to the activity's
 * batch-operation handler, and subscribe always goes to the model's markGood handler. owner and
 * arg are untyped, so whoever builds an instance must choose them and kind to match the role it
 * will serve.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class FreshPurchaseListSubscriber implements OnSuccessListener, io.reactivex.functions.Function, io.reactivex.ObservableOnSubscribe {
    public final int kind;
    /**
     * Its type depends on the role: a String, a bill item bean, or a b_2 subject.
     */
    public final Object arg;
    public final Object owner;

    public FreshPurchaseListSubscriber(int n, Object object, Object object2) {
        this.kind = n;
        this.owner = object;
        this.arg = object2;
    }

    @Override
    public Object apply(Object object) {
        // Takes a Long from the stream and returns the handler's value as the mapped item. kind is
        // ignored here.
        return FreshPurchaseListActivity.lambda$postFreshPurchaseBatchOperation$10((FreshPurchaseListActivity)this.owner, (io.reactivex.subjects.b_2)this.arg, (Long)object);
    }

    @Override
    public void onNext(Object object) {
        // Kinds 0 and 1 go to the delivery and distribute fragments, 2 to the bill status refresh,
        // and any other value to the goods list fetch. Each branch casts arg and the result to
        // different types.
        switch (this.kind) {
            case 0: {
                FreshPurchaseDeliveryFragment.lambda$getPsDetail$6((FreshPurchaseDeliveryFragment)this.owner, (String)this.arg, (List)object);
                return;
            }
            case 1: {
                FreshPurchaseDistributeFragment.lambda$getPsDetail$7((FreshPurchaseDistributeFragment)this.owner, (String)this.arg, (List)object);
                return;
            }
            case 2: {
                FreshPurchaseListActivity.lambda$refreshBillStatus$4((FreshPurchaseListActivity)this.owner, (GetFreashPrBillPurchaseBillResp.ItemListBean)this.arg, (GetFreashPrBillStatusResp)object);
                return;
            }
            default: {
                FreshPurchaseListActivity.lambda$fetchGoodPsList$0((FreshPurchaseListActivity)this.owner, (String)this.arg, (List)object);
                return;
            }
        }
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        // The emitter is handed on as is, so the model handler must signal onNext, onComplete or
        // onError on it, or subscribers wait forever.
        FreshPurchaseListModel.lambda$markGood$15((FreshPurchaseListModel)this.owner, (String)this.arg, emitter);
    }
}
