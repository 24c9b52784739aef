/*
 * Exposes DeliveryAreaEditModule.provideView as a javax.inject Provider of
 * DeliveryAreaEditActivity: get() takes a Context from the wrapped provider, passes it to the
 * module's provideView, and returns the activity it produces once checked for null.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryAreaEditModule_ProvideViewFactory
    implements Provider {
  private final DeliveryAreaEditModule module;

  private final Provider contextProvider;

  private DeliveryAreaEditModule_ProvideViewFactory(
      DeliveryAreaEditModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeliveryAreaEditModule_ProvideViewFactory create(
      DeliveryAreaEditModule module, Provider contextProvider) {
    return new DeliveryAreaEditModule_ProvideViewFactory(module, contextProvider);
  }

  public static DeliveryAreaEditActivity provideView(
      DeliveryAreaEditModule instance, Context context) {
    DeliveryAreaEditActivity activity = instance.provideView(context);
    // Throws NullPointerException if provideView returned null.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public DeliveryAreaEditActivity get() {
    // Nothing is cached; every call fetches the Context again and repeats the module call.
    return provideView(module, (Context) contextProvider.get());
  }
}
