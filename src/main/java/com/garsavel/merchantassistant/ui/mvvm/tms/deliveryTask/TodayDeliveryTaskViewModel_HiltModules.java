/*
 * Holds the two binding declarations for TodayDeliveryTaskViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule supplies a constant flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

import androidx.lifecycle.ViewModel;

public final class TodayDeliveryTaskViewModel_HiltModules {
  private TodayDeliveryTaskViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TodayDeliveryTaskViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The result is true with no inputs, so every caller gets the same value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
