/*
 * Singleton Provider for FreshPurchaseSheetCostModel; create returns one shared factory, and each
 * get builds a new model through newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

import javax.inject.Provider;

public final class FreshPurchaseSheetCostModel_Factory implements Provider {
  @Override
  public FreshPurchaseSheetCostModel get() {
    // No caching: two get calls return two separate models.
    return newInstance();
  }

  public static FreshPurchaseSheetCostModel_Factory create() {
    // The holder initializes the instance on first use only.
    return InstanceHolder.INSTANCE;
  }

  public static FreshPurchaseSheetCostModel newInstance() {
    return new FreshPurchaseSheetCostModel();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseSheetCostModel_Factory INSTANCE = new FreshPurchaseSheetCostModel_Factory();

    private InstanceHolder() {
    }
  }
}
