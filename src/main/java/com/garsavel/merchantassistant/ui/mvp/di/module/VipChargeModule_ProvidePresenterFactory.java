/*
 * Each get() takes a Context from viewProvider and passes it through
 * VipChargeModule.providePresenter, which casts it to VipChargeActivity; the static helper then
 * rejects null. create() is the only way to build the factory.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for VipChargeActivity. Despite the names viewProvider and providePresenter, the value
 * is the Context from viewProvider cast to VipChargeActivity.
 */
public final class VipChargeModule_ProvidePresenterFactory
    implements Provider {
  private final VipChargeModule module;

  /**
   * Raw provider; its value is first cast to Context in get().
   */
  private final Provider viewProvider;

  private VipChargeModule_ProvidePresenterFactory(
      VipChargeModule module, Provider viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public VipChargeActivity get() {
    // The value is cast to Context here and again to VipChargeActivity inside the module, and
    // either cast can throw ClassCastException.
    return providePresenter(module, (Context) viewProvider.get());
  }

  public static VipChargeModule_ProvidePresenterFactory create(
      VipChargeModule module, Provider viewProvider) {
    return new VipChargeModule_ProvidePresenterFactory(module, viewProvider);
  }

  /** Proxies {@link VipChargeModule#providePresenter(Context)}. */
  public static VipChargeActivity providePresenter(
      VipChargeModule instance, Context view) {
    VipChargeActivity activity = instance.providePresenter(view);
    // The module's cast passes null through, so a null from viewProvider ends as a
    // NullPointerException here.
    Preconditions.checkNotNull(activity);
    return activity;
  }
}
