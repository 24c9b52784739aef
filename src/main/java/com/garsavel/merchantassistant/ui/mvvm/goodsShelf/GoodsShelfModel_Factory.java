/*
 * Provider for GoodsShelfModel. create returns one shared factory built lazily through the holder
 * class, but get builds a new model on every call, so the model itself is not shared.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import javax.inject.Provider;

public final class GoodsShelfModel_Factory implements Provider<GoodsShelfModel> {
  @Override
  public GoodsShelfModel get() {
    return newInstance();
  }

  public static GoodsShelfModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoodsShelfModel newInstance() {
    return new GoodsShelfModel();
  }

  public static final class InstanceHolder {
    static final GoodsShelfModel_Factory INSTANCE = new GoodsShelfModel_Factory();

    private InstanceHolder() {
    }
  }
}
