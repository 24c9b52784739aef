/*
 * Wires a SaleSaleCollectionModule and an upstream Context provider so that get() produces a
 * SaleSaleCollectionContract.View. It does so through the static provideSaleSaleCollectionView,
 * which also enforces a non-null result.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that asks contextProvider for a Context on every get() and lets the module turn it
 * into the View. No result is kept between calls.
 */
public final class SaleSaleCollectionModule_ProvideSaleSaleCollectionViewFactory
    implements Provider {
  private final SaleSaleCollectionModule module;

  /**
   * Raw provider; get() casts its value to Context, so a non-Context value throws
   * ClassCastException before the module is reached.
   */
  private final Provider contextProvider;

  private SaleSaleCollectionModule_ProvideSaleSaleCollectionViewFactory(
      SaleSaleCollectionModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaleSaleCollectionContract.View get() {
    return provideSaleSaleCollectionView(module, (Context) contextProvider.get());
  }

  /**
   * Static factory method; since the constructor is private, instances come only from here.
   */
  public static SaleSaleCollectionModule_ProvideSaleSaleCollectionViewFactory create(
      SaleSaleCollectionModule module, Provider contextProvider) {
    return new SaleSaleCollectionModule_ProvideSaleSaleCollectionViewFactory(module, contextProvider);
  }

  /** Proxies {@link SaleSaleCollectionModule#provideSaleSaleCollectionView(Context)}. */
  public static SaleSaleCollectionContract.View provideSaleSaleCollectionView(
      SaleSaleCollectionModule instance, Context context) {
    SaleSaleCollectionContract.View view = instance.provideSaleSaleCollectionView(context);
    // A null View from the module raises NullPointerException here instead of reaching the caller.
    Preconditions.checkNotNull(view);
    return view;
  }
}
