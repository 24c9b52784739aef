/*
 * Holds the ViewModel's fully qualified class name as a string key for Hilt's lazy class-key map,
 * so the map can be keyed without loading the class.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PriceTagDiscountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // The compiler does not check this string against the class, so renaming or moving
  // PriceTagDiscountViewModel does not update it.
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountViewModel";

  @SuppressWarnings("unused")
  static PriceTagDiscountViewModel keepFieldType;
}
