/*
 * Wraps five no-argument actions of DeliverCarDetailAty behind one Kotlin Function0, picked by
 * caseIndex. Index 0 selects a card board, 1 creates the order state, 2 goes back, 3 selects a
 * driver, and any other index selects a car. Whatever the chosen static method returns is returned
 * from invoke().
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail;

import kotlin.jvm.functions.Function0;

public final class DeliverCarDetailSupplier implements Function0 {
    // Selects which activity callback invoke() forwards to.
    public final int caseIndex;
    public final DeliverCarDetailAty activity;

    public DeliverCarDetailSupplier(DeliverCarDetailAty deliverCarDetailAty, int i) {
        this.caseIndex = i;
        this.activity = deliverCarDetailAty;
    }

    @Override
    public final Object invoke() {
        int value = this.caseIndex;
        switch (value) {
            case 0:
                return DeliverCarDetailAty.onSelectCardBoardClick(this.activity);
            case 1:
                return DeliverCarDetailAty.createOrderState(this.activity);
            case 2:
                return DeliverCarDetailAty.goBack(this.activity);
            case 3:
                return DeliverCarDetailAty.onSelectDriverClick(this.activity);
            // Index 4 and any unlisted value, including negatives, reach onSelectCarClick.
            default:
                return DeliverCarDetailAty.onSelectCarClick(this.activity);
        }
    }
}
