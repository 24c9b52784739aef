/*
 * Provider for the delivery original order view. Each get call asks the wrapped Context provider
 * for a Context and passes it to the module, which casts it to the contract View. The result is
 * then checked to be non-null. New instances are made through the static create method.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOriginalOrderContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DeliveryOriginalOrderModule_ProvideDeliveryOriginalOrderViewFactory
    implements Provider<DeliveryOriginalOrderContract.View> {
  private final DeliveryOriginalOrderModule module;

  /**
   * Read on every get call; the Context it yields must also implement the contract View.
   */
  private final Provider<Context> contextProvider;

  private DeliveryOriginalOrderModule_ProvideDeliveryOriginalOrderViewFactory(
      DeliveryOriginalOrderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryOriginalOrderContract.View get() {
    // A Context that does not implement the View interface makes this throw ClassCastException
    // from the module's cast.
    return provideDeliveryOriginalOrderView(module, contextProvider.get());
  }

  public static DeliveryOriginalOrderModule_ProvideDeliveryOriginalOrderViewFactory create(
      DeliveryOriginalOrderModule module, Provider<Context> contextProvider) {
    return new DeliveryOriginalOrderModule_ProvideDeliveryOriginalOrderViewFactory(
        module, contextProvider);
  }

  /** Proxies {@link DeliveryOriginalOrderModule#provideDeliveryOriginalOrderView(Context)}. */
  public static DeliveryOriginalOrderContract.View provideDeliveryOriginalOrderView(
      DeliveryOriginalOrderModule instance, Context context) {
    DeliveryOriginalOrderContract.View provided = instance.provideDeliveryOriginalOrderView(context);
    // A null Context passes the cast unchanged and ends here as a NullPointerException.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
