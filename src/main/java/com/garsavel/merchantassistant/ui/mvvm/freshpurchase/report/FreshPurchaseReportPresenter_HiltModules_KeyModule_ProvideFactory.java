/*
 * Exposes KeyModule.provide as a Provider<Boolean>, so get() and the static provide both return
 * true. create hands out one shared instance from InstanceHolder, which the JVM initializes on
 * first access.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import javax.inject.Provider;

public final class FreshPurchaseReportPresenter_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshPurchaseReportPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshPurchaseReportPresenter_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseReportPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseReportPresenter_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
