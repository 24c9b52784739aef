/*
 * Groups two modules for ChartSearchModel: BindsModule exposes it as a ViewModel through the
 * abstract binds method, and KeyModule.provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import androidx.lifecycle.ViewModel;

public final class ChartSearchModel_HiltModules {
  private ChartSearchModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChartSearchModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
