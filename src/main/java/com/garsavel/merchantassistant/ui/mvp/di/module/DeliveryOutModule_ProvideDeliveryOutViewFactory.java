/*
 * Produces the DeliveryOutContract view on demand. get reads a Context from contextProvider, and
 * the static provideDeliveryOutView lets the module cast it to the view interface, then
 * null-checks the result with checkNotNullFromProvides. Only create builds instances.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import dagger.internal.Factory;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutContract;

import dagger.internal.Preconditions;

public final class DeliveryOutModule_ProvideDeliveryOutViewFactory implements Factory {
  private final DeliveryOutModule module;

  private final Factory contextProvider;

  private DeliveryOutModule_ProvideDeliveryOutViewFactory(
      DeliveryOutModule module, Factory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryOutContract.View get() {
    // A Context that does not implement the view interface throws ClassCastException in the module
    // call here.
    return provideDeliveryOutView(module, (Context) contextProvider.get());
  }

  public static DeliveryOutModule_ProvideDeliveryOutViewFactory create(
      DeliveryOutModule module, Factory contextProvider) {
    return new DeliveryOutModule_ProvideDeliveryOutViewFactory(module, contextProvider);
  }

  public static DeliveryOutContract.View provideDeliveryOutView(
      DeliveryOutModule instance, Context context) {
    DeliveryOutContract.View provided = instance.provideDeliveryOutView(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
