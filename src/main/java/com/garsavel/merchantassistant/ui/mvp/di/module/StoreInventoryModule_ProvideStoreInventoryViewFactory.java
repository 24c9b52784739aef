/*
 * Provider for StoreInventoryContract.View built from a StoreInventoryModule and a Context
 * provider. get() pulls a fresh Context on each call, the module casts it to the View, and the
 * static helper rejects null. The object that comes in as a Context is the one that goes out as
 * the View.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreInventoryModule_ProvideStoreInventoryViewFactory
    implements Provider {
  private final StoreInventoryModule module;

  private final Provider contextProvider;

  private StoreInventoryModule_ProvideStoreInventoryViewFactory(
      StoreInventoryModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreInventoryContract.View get() {
    return provideStoreInventoryView(module, (Context) contextProvider.get());
  }

  public static StoreInventoryModule_ProvideStoreInventoryViewFactory create(
      StoreInventoryModule module, Provider contextProvider) {
    return new StoreInventoryModule_ProvideStoreInventoryViewFactory(module, contextProvider);
  }

  /** Proxies {@link StoreInventoryModule#provideStoreInventoryView(Context)}. */
  public static StoreInventoryContract.View provideStoreInventoryView(
      StoreInventoryModule instance, Context context) {
    // StoreInventoryModule casts the Context, so a Context that doesn't implement the View fails
    // here with ClassCastException.
    StoreInventoryContract.View view = instance.provideStoreInventoryView(context);
    // The cast keeps null as null, so a null Context shows up as a NullPointerException at this
    // check.
    Preconditions.checkNotNull(view);
    return view;
  }
}
