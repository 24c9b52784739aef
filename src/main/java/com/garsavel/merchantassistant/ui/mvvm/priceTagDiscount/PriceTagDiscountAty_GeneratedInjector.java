/*
 * Component method used by inject() to fill PriceTagDiscountAty's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

public interface PriceTagDiscountAty_GeneratedInjector {
   void injectPriceTagDiscountAty(PriceTagDiscountAty activity);
}
