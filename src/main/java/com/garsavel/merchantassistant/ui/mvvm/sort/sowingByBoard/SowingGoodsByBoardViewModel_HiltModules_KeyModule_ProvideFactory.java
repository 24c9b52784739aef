/*
 * Single shared provider of the KeyModule boolean: get() boxes provide(), which forwards to
 * KeyModule.provide and so yields true. create() returns the one instance in InstanceHolder, which
 * the JVM builds when that nested class is first initialised.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

import javax.inject.Provider;

public final class SowingGoodsByBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SowingGoodsByBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SowingGoodsByBoardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SowingGoodsByBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SowingGoodsByBoardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
