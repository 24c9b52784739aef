/*
 * Hilt factory that supplies the boolean from
 * PriceTagDiscountViewModel_HiltModules.KeyModule.provide() through a shared Provider instance.
 * get boxes the same value the static provide returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PriceTagDiscountViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PriceTagDiscountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on first access, so the instance is built once, on the first create
    // call, with class initialization guarding against races.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PriceTagDiscountViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PriceTagDiscountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceTagDiscountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
