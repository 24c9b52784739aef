/*
 * Lazy map key name for the PriceTagDiscountDetailViewModel binding, paired with a field of that
 * class type.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

public final class PriceTagDiscountDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static PriceTagDiscountDetailViewModel keepFieldType;
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailViewModel";
}
