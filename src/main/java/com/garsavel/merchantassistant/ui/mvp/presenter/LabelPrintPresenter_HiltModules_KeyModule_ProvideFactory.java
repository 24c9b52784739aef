/*
 * Exposes KeyModule.provide() as a javax.inject.Provider of Boolean; create() returns one shared
 * instance held in InstanceHolder, created when that class first loads, and get() boxes the
 * always-true value.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class LabelPrintPresenter_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LabelPrintPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LabelPrintPresenter_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LabelPrintPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new LabelPrintPresenter_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
