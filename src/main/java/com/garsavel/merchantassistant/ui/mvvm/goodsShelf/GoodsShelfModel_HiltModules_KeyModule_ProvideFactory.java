/*
 * Provider wrapping KeyModule.provide. create returns one shared factory built lazily through the
 * holder class, and get boxes the constant true into a Boolean on each call. The value does not
 * depend on any input, so every call yields true.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import javax.inject.Provider;

public final class GoodsShelfModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoodsShelfModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoodsShelfModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GoodsShelfModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodsShelfModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
