/*
 * Supplies item detail repositories for injection. create returns one shared, stateless factory
 * held by the nested holder class, while get and newInstance build a new repository on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

import javax.inject.Provider;

public final class FreshPurchaseItemDetailRepository_Factory implements Provider {
  @Override
  public FreshPurchaseItemDetailRepository get() {
    return newInstance();
  }

  public static FreshPurchaseItemDetailRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreshPurchaseItemDetailRepository newInstance() {
    return new FreshPurchaseItemDetailRepository();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to the holder, which happens when create is first called.
     */
    static final FreshPurchaseItemDetailRepository_Factory INSTANCE = new FreshPurchaseItemDetailRepository_Factory();

    private InstanceHolder() {
    }
  }
}
