/*
 * Order-polling contract whose callback reports either an error or a newly received order.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

public interface IWaiMaiModel {
    void loopOrder(Callback callback);

    public interface Callback {
        void onError();

        void onReceiverNewOrder();
    }
}
