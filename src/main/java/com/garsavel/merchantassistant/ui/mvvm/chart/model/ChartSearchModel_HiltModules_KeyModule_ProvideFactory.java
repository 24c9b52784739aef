/*
 * Provider whose get always yields true, by forwarding to
 * ChartSearchModel_HiltModules.KeyModule.provide. create hands back one shared instance kept in
 * InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import javax.inject.Provider;

public final class ChartSearchModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChartSearchModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChartSearchModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this nested class only when create first reads INSTANCE, so the shared
   * instance is built on demand and only once.
   */
  public static final class InstanceHolder {
    static final ChartSearchModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChartSearchModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
