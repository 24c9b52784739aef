/*
 * Exposes one static factory returning DiscountService.Companion.create() unchanged.
 */
package com.garsavel.merchantassistant.net.service;

public abstract class DiscountServiceKt {
    public static DiscountService createDiscountService() {
        return DiscountService.Companion.create();
    }
}
