/*
 * Supplies ShelfManagerRepository through javax.inject's Provider. One factory instance is shared
 * through create(), while get() and newInstance() construct a new repository each time.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShelfManagerRepository_Factory implements Provider<ShelfManagerRepository> {
  @Override
  public ShelfManagerRepository get() {
    return newInstance();
  }

  public static ShelfManagerRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShelfManagerRepository newInstance() {
    return new ShelfManagerRepository();
  }

  // Holder-class idiom: class initialization builds INSTANCE once, on the first create() call,
  // without explicit locking.
  public static final class InstanceHolder {
    static final ShelfManagerRepository_Factory INSTANCE = new ShelfManagerRepository_Factory();

    private InstanceHolder() {
    }
  }
}
