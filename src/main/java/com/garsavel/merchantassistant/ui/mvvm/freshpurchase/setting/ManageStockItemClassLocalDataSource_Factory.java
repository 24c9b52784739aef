/*
 * Creates ManageStockItemClassLocalDataSource objects without inputs. get and newInstance return a
 * new instance per call, and create returns the single shared factory held by InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public final class ManageStockItemClassLocalDataSource_Factory implements javax.inject.Provider {
  @Override
  public ManageStockItemClassLocalDataSource get() {
    return newInstance();
  }

  public static ManageStockItemClassLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManageStockItemClassLocalDataSource newInstance() {
    return new ManageStockItemClassLocalDataSource();
  }

  public static final class InstanceHolder {
    /**
     * Initialized lazily on the first use of InstanceHolder.
     */
    static final ManageStockItemClassLocalDataSource_Factory INSTANCE = new ManageStockItemClassLocalDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
