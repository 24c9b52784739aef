/*
 * Holds the two Hilt module classes for WorkOrderDetailViewModel: an abstract binding of the
 * ViewModel as a ViewModel and a key module.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import androidx.lifecycle.ViewModel;

public final class WorkOrderDetailViewModel_HiltModules {
  private WorkOrderDetailViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(WorkOrderDetailViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      // Always true; the KeyModule ProvideFactory returns this value boxed as a Boolean.
      return true;
    }
  }
}
