/*
 * Exposes DeliveryReturnInModule.provideDeliveryReturnInView as a javax.inject Provider of
 * OrderListView: get() takes a Context from the wrapped provider, the module casts it to
 * OrderListView, and a null result is rejected before return.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.OrderListView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryReturnInModule_ProvideDeliveryReturnInViewFactory
    implements Provider {
  private final DeliveryReturnInModule module;

  private final Provider contextProvider;

  private DeliveryReturnInModule_ProvideDeliveryReturnInViewFactory(
      DeliveryReturnInModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeliveryReturnInModule_ProvideDeliveryReturnInViewFactory create(
      DeliveryReturnInModule module, Provider contextProvider) {
    return new DeliveryReturnInModule_ProvideDeliveryReturnInViewFactory(module, contextProvider);
  }

  public static OrderListView provideDeliveryReturnInView(
      DeliveryReturnInModule instance, Context context) {
    OrderListView view = instance.provideDeliveryReturnInView(context);
    // NullPointerException if the module gave null.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }

  @Override
  public OrderListView get() {
    // No caching: each call asks the wrapped provider for the Context again, so the same view
    // comes back only while that provider returns the same Context.
    return provideDeliveryReturnInView(module, (Context) contextProvider.get());
  }
}
