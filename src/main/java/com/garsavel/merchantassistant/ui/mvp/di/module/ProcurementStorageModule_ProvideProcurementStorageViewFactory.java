/*
 * Provider for the procurement storage view. Each get call asks the wrapped provider for a Context
 * and has the module cast it to the contract View. It then rejects a null result. Instances are
 * built through create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementStorageContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProcurementStorageModule_ProvideProcurementStorageViewFactory
    implements Provider<ProcurementStorageContract.View> {
  private final ProcurementStorageModule module;

  /**
   * The Context this yields must implement the procurement storage View for the cast to succeed.
   */
  private final Provider<Context> contextProvider;

  private ProcurementStorageModule_ProvideProcurementStorageViewFactory(
      ProcurementStorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProcurementStorageContract.View get() {
    // Throws ClassCastException from the module when the Context is not a View.
    return provideProcurementStorageView(module, contextProvider.get());
  }

  public static ProcurementStorageModule_ProvideProcurementStorageViewFactory create(
      ProcurementStorageModule module, Provider<Context> contextProvider) {
    return new ProcurementStorageModule_ProvideProcurementStorageViewFactory(
        module, contextProvider);
  }

  /**
   * Proxies {@link ProcurementStorageModule#provideProcurementStorageView(Context)}.
   */
  public static ProcurementStorageContract.View provideProcurementStorageView(
          ProcurementStorageModule instance, Context context) {
    ProcurementStorageContract.View provided = instance.provideProcurementStorageView(context);
    // A null Context passes the cast and is turned into a NullPointerException here.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
