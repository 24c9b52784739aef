/*
 * Provider for the return-in detail view. Each get call pulls a Context from the wrapped provider
 * and passes it to the module, which casts it to the contract View. A null result is rejected
 * before it is returned. Construction is limited to the static create method.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryReturnInDetailContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DeliveryReturnInDetailModule_ProvideDeliveryReturnInDetailViewFactory
    implements Provider<DeliveryReturnInDetailContract.View> {
  private final DeliveryReturnInDetailModule module;

  /**
   * Must yield a Context that implements the return-in detail View.
   */
  private final Provider<Context> contextProvider;

  private DeliveryReturnInDetailModule_ProvideDeliveryReturnInDetailViewFactory(
      DeliveryReturnInDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryReturnInDetailContract.View get() {
    // Throws ClassCastException from the module's cast when the Context lacks the View interface.
    return provideDeliveryReturnInDetailView(module, contextProvider.get());
  }

  public static DeliveryReturnInDetailModule_ProvideDeliveryReturnInDetailViewFactory create(
      DeliveryReturnInDetailModule module, Provider<Context> contextProvider) {
    return new DeliveryReturnInDetailModule_ProvideDeliveryReturnInDetailViewFactory(
        module, contextProvider);
  }

  /**
   * Proxies {@link DeliveryReturnInDetailModule#provideDeliveryReturnInDetailView(Context)}.
   */
  public static DeliveryReturnInDetailContract.View provideDeliveryReturnInDetailView(
          DeliveryReturnInDetailModule instance, Context context) {
    DeliveryReturnInDetailContract.View provided = instance.provideDeliveryReturnInDetailView(context);
    // A null Context survives the cast as null and is stopped here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
