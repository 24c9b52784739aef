/*
 * Provider for the procurement storage detail view. Each get call reads a Context from the wrapped
 * provider and passes it to the module, which casts it to the contract View. The result is checked
 * to be non-null. Because the constructor is private, instances come from create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementStorageDetailContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProcurementStorageDetailModule_ProvideProcurementStorageDetailViewFactory
    implements Provider<ProcurementStorageDetailContract.View> {
  private final ProcurementStorageDetailModule module;

  /**
   * Read on every get call; its Context must also implement the procurement storage detail View.
   */
  private final Provider<Context> contextProvider;

  private ProcurementStorageDetailModule_ProvideProcurementStorageDetailViewFactory(
      ProcurementStorageDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProcurementStorageDetailContract.View get() {
    // Throws ClassCastException from the module when the Context does not implement the View.
    return provideProcurementStorageDetailView(module, contextProvider.get());
  }

  public static ProcurementStorageDetailModule_ProvideProcurementStorageDetailViewFactory create(
      ProcurementStorageDetailModule module, Provider<Context> contextProvider) {
    return new ProcurementStorageDetailModule_ProvideProcurementStorageDetailViewFactory(
        module, contextProvider);
  }

  /**
   * Proxies {@link ProcurementStorageDetailModule#provideProcurementStorageDetailView(Context)}.
   */
  public static ProcurementStorageDetailContract.View provideProcurementStorageDetailView(
          ProcurementStorageDetailModule instance, Context context) {
    ProcurementStorageDetailContract.View provided = instance.provideProcurementStorageDetailView(context);
    // A null Context casts to null without error, so this check is where it fails with a
    // NullPointerException.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
