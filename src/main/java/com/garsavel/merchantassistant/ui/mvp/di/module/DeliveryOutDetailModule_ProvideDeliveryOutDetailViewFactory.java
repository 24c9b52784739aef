/*
 * Provider for the outbound detail view. On each get call it obtains a Context from the wrapped
 * provider and lets the module cast it to the contract View. It rejects a null result before
 * returning it. The private constructor leaves create as the only way to build one.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutDetailContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DeliveryOutDetailModule_ProvideDeliveryOutDetailViewFactory
    implements Provider<DeliveryOutDetailContract.View> {
  private final DeliveryOutDetailModule module;

  /**
   * Whatever Context this yields must implement the outbound detail View, or the cast fails.
   */
  private final Provider<Context> contextProvider;

  private DeliveryOutDetailModule_ProvideDeliveryOutDetailViewFactory(
      DeliveryOutDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryOutDetailContract.View get() {
    // Throws ClassCastException from the module when the Context is not a View.
    return provideDeliveryOutDetailView(module, contextProvider.get());
  }

  public static DeliveryOutDetailModule_ProvideDeliveryOutDetailViewFactory
      create(
          DeliveryOutDetailModule module,
          Provider<Context> contextProvider) {
    return new DeliveryOutDetailModule_ProvideDeliveryOutDetailViewFactory(module, contextProvider);
  }

  /** Proxies {@link DeliveryOutDetailModule#provideDeliveryOutDetailView(Context)}. */
  public static DeliveryOutDetailContract.View provideDeliveryOutDetailView(
      DeliveryOutDetailModule instance, Context context) {
    DeliveryOutDetailContract.View provided = instance.provideDeliveryOutDetailView(context);
    // Casting a null Context succeeds in Java, so a null reaches this check and throws
    // NullPointerException.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
