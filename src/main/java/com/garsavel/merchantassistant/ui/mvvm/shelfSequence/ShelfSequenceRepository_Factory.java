/*
 * Supplies dependency-free ShelfSequenceRepository instances: create() returns one shared factory,
 * while get() builds a new repository on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import javax.inject.Provider;

public final class ShelfSequenceRepository_Factory implements Provider {
  @Override
  public ShelfSequenceRepository get() {
    return newInstance();
  }

  public static ShelfSequenceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShelfSequenceRepository newInstance() {
    return new ShelfSequenceRepository();
  }

  /**
   * The shared factory is created only when create() first touches this holder.
   */
  public static final class InstanceHolder {
    static final ShelfSequenceRepository_Factory INSTANCE = new ShelfSequenceRepository_Factory();

    private InstanceHolder() {
    }
  }
}
