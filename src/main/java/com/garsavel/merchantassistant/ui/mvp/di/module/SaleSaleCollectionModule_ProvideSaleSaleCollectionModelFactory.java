/*
 * Supplies SaleSaleCollectionContract.Model from a module and an upstream provider. create()
 * builds the factory, and get() pulls a value, casts it to SaleSaleCollectionModel and passes it
 * to the static provideSaleSaleCollectionModel, which calls the module and rejects a null result.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract;
import com.garsavel.merchantassistant.ui.mvp.model.SaleSaleCollectionModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds the contract Model by passing the SaleSaleCollectionModel from
 * modelProvider through the module. Nothing is cached here, so each get() asks modelProvider
 * again.
 */
public final class SaleSaleCollectionModule_ProvideSaleSaleCollectionModelFactory
    implements Provider {
  /**
   * Module whose provideSaleSaleCollectionModel does the actual mapping; it is fixed when the
   * factory is built.
   */
  private final SaleSaleCollectionModule module;

  /**
   * Untyped upstream provider; get() casts its value to SaleSaleCollectionModel, so any other type
   * fails with ClassCastException.
   */
  private final Provider modelProvider;

  private SaleSaleCollectionModule_ProvideSaleSaleCollectionModelFactory(
      SaleSaleCollectionModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SaleSaleCollectionContract.Model get() {
    return provideSaleSaleCollectionModel(module, (SaleSaleCollectionModel) modelProvider.get());
  }

  /**
   * This is the only way to build the factory, because the constructor is private.
   */
  public static SaleSaleCollectionModule_ProvideSaleSaleCollectionModelFactory create(
      SaleSaleCollectionModule module, Provider modelProvider) {
    return new SaleSaleCollectionModule_ProvideSaleSaleCollectionModelFactory(module, modelProvider);
  }

  /** Proxies {@link SaleSaleCollectionModule#provideSaleSaleCollectionModel(SaleSaleCollectionModel)}. */
  public static SaleSaleCollectionContract.Model provideSaleSaleCollectionModel(
      SaleSaleCollectionModule instance, SaleSaleCollectionModel model) {
    SaleSaleCollectionContract.Model provided = instance.provideSaleSaleCollectionModel(model);
    // Throws NullPointerException if the module returned null, so get() never yields null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
