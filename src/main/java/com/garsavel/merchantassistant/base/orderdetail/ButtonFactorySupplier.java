/*
 * Defers a call to one of six static create methods of OrderDetailActivityButtonFactory until
 * invoke() runs, passing the stored factory to the method that index selects.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import kotlin.jvm.functions.Function0;

public final class ButtonFactorySupplier implements Function0 {

    public final int index;
    public final OrderDetailActivityButtonFactory factory;

    public ButtonFactorySupplier(OrderDetailActivityButtonFactory factory, int index) {
        this.index = index;
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        // Indices 0 to 4 select createPrintButton, createShareButton, createAuditButton,
        // createSaveButton and createDeliveryButton in that order; any other value, including
        // negatives, falls through to createAdjustPriceButton.
        switch (index) {
            case 0:
                return OrderDetailActivityButtonFactory.createPrintButton(factory);
            case 1:
                return OrderDetailActivityButtonFactory.createShareButton(factory);
            case 2:
                return OrderDetailActivityButtonFactory.createAuditButton(factory);
            case 3:
                return OrderDetailActivityButtonFactory.createSaveButton(factory);
            case 4:
                return OrderDetailActivityButtonFactory.createDeliveryButton(factory);
            default:
                return OrderDetailActivityButtonFactory.createAdjustPriceButton(factory);
        }
    }
}
