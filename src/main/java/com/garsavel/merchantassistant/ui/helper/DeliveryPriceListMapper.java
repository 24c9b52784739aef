/*
 * Supplies an RxJava map step and source for a list of detail rows. As a Function, it merges a
 * returned price list into the held list; type 0 uses the delivery-price merge and any other type
 * uses branch prices. As an ObservableOnSubscribe, it emits the held list once and then completes.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel;

import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Function;

/**
 * 按类型把返回的价格列表映射到明细列表
 *
 */
public final class DeliveryPriceListMapper
implements Function, ObservableOnSubscribe {

    /**
     * 0 selects ShopCartHelper.applyDeliveryPrice in apply; any other value selects
     * TransferOutDetailModel.applyBranchPrices.
     */
    public final int type;
    public final List list;

    public DeliveryPriceListMapper(List list, int type) {
        this.type = type;
        this.list = list;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.type) {
            case 0: {
                return ShopCartHelper.applyDeliveryPrice(this.list, (List)object);
            }
            default: {
                return TransferOutDetailModel.applyBranchPrices(this.list, (List)object);
            }
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Emits the held list whatever the type is, as RxNetUtils.createData does.
        try {
            // A null list is skipped, so the subscriber only sees completion, because RxJava 2
            // rejects null items.
            if (this.list != null) {
                emitter.onNext(this.list);
            }
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
