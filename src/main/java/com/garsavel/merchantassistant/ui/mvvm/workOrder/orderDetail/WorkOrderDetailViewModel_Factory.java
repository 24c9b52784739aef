/*
 * Provider that builds a new WorkOrderDetailViewModel on every get(), while create() always
 * returns the same shared factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import javax.inject.Provider;

public final class WorkOrderDetailViewModel_Factory implements Provider {
  @Override
  public WorkOrderDetailViewModel get() {
    return newInstance();
  }

  public static WorkOrderDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkOrderDetailViewModel newInstance() {
    return new WorkOrderDetailViewModel();
  }

  /**
   * The nested holder defers building INSTANCE until create() first touches this class, and JVM
   * class initialization makes that step thread-safe.
   */
  public static final class InstanceHolder {
    static final WorkOrderDetailViewModel_Factory INSTANCE = new WorkOrderDetailViewModel_Factory();

    private InstanceHolder() {}
  }
}
