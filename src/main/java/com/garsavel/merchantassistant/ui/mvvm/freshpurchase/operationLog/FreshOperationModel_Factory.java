/*
 * Supplies FreshOperationModel instances through the javax.inject Provider interface: get and
 * newInstance each build a new model, while create always returns one shared factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog;

import javax.inject.Provider;

public final class FreshOperationModel_Factory implements Provider {
  @Override
  public FreshOperationModel get() {
    return newInstance();
  }

  public static FreshOperationModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreshOperationModel newInstance() {
    return new FreshOperationModel();
  }

  /**
   * Class initialization builds INSTANCE once, on the first access through create.
   */
  public static final class InstanceHolder {
    static final FreshOperationModel_Factory INSTANCE = new FreshOperationModel_Factory();

    private InstanceHolder() {
    }
  }
}
