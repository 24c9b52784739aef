/*
 * Provides GenerateFreshPurchaseModel instances through javax.inject.Provider: get builds a new
 * model on every call, while create returns one shared factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

public final class GenerateFreshPurchaseModel_Factory implements javax.inject.Provider {
  @Override
  public GenerateFreshPurchaseModel get() {
    return newInstance();
  }

  public static GenerateFreshPurchaseModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenerateFreshPurchaseModel newInstance() {
    return new GenerateFreshPurchaseModel();
  }

  /**
   * The JVM initializes INSTANCE once, on the first access to InstanceHolder, which happens in
   * create.
   */
  public static final class InstanceHolder {
    static final GenerateFreshPurchaseModel_Factory INSTANCE = new GenerateFreshPurchaseModel_Factory();

    private InstanceHolder() {
    }
  }
}
