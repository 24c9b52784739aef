/*
 * Singleton Provider for CustPriceMgmtRepository; create returns one shared factory, and get
 * builds a repository through newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import javax.inject.Provider;

public final class CustPriceMgmtRepository_Factory implements Provider {
  @Override
  public CustPriceMgmtRepository get() {
    // Creates a new repository on every call; this factory caches nothing.
    return newInstance();
  }

  public static CustPriceMgmtRepository_Factory create() {
    // The holder class creates the instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static CustPriceMgmtRepository newInstance() {
    return new CustPriceMgmtRepository();
  }

  public static final class InstanceHolder {
    static final CustPriceMgmtRepository_Factory INSTANCE = new CustPriceMgmtRepository_Factory();

    private InstanceHolder() {
    }
  }
}
