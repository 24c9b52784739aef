/*
 * Shared Provider whose get() boxes KeyModule.provide(), which always returns true, so every call
 * yields Boolean.TRUE.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import javax.inject.Provider;

public final class WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrderDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first loads this nested class, and the JVM's class
   * initialization guards that step.
   */
  public static final class InstanceHolder {
    static final WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
