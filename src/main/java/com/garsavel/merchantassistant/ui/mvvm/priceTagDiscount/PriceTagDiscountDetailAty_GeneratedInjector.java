/*
 * Component method used by inject() to fill PriceTagDiscountDetailAty's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

public interface PriceTagDiscountDetailAty_GeneratedInjector {
   void injectPriceTagDiscountDetailAty(PriceTagDiscountDetailAty activity);
}
