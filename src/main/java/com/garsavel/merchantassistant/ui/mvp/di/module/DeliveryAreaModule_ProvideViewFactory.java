/*
 * Exposes DeliveryAreaModule.provideView as a javax.inject Provider: get() pulls a Context from
 * the wrapped provider, the module casts it to DeliveryAreaActivity, and the activity is returned
 * after a null check.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryAreaModule_ProvideViewFactory
    implements Provider {
  private final DeliveryAreaModule module;

  private final Provider contextProvider;

  private DeliveryAreaModule_ProvideViewFactory(
      DeliveryAreaModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeliveryAreaModule_ProvideViewFactory create(
      DeliveryAreaModule module, Provider contextProvider) {
    return new DeliveryAreaModule_ProvideViewFactory(module, contextProvider);
  }

  public static DeliveryAreaActivity provideView(
      DeliveryAreaModule instance, Context context) {
    DeliveryAreaActivity activity = instance.provideView(context);
    // A null activity raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public DeliveryAreaActivity get() {
    // Each call fetches the Context afresh and casts it; a non-Context value throws
    // ClassCastException.
    return provideView(module, (Context) contextProvider.get());
  }
}
