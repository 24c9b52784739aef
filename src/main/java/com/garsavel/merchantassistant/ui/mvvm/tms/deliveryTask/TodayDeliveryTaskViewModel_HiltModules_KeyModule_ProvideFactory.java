/*
 * Exposes KeyModule.provide() as a javax.inject Provider. get() boxes the boolean result, and
 * create() returns a single shared instance held in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

public final class TodayDeliveryTaskViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    // Autoboxing turns the true from provide() into Boolean.TRUE.
    return provide();
  }

  public static TodayDeliveryTaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TodayDeliveryTaskViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TodayDeliveryTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayDeliveryTaskViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
