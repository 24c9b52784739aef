/*
 * Supplies ProcurementOrderDetailContract.View by taking a Context from contextProvider and
 * passing it to ProcurementOrderDetailModule.provideProcurementOrderDetailView, which casts it.
 * Create builds the factory, and every get repeats the fetch, cast and null check. The result
 * therefore tracks whatever contextProvider returns at that moment.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 采购单详情
 */
public final class ProcurementOrderDetailModule_ProvideProcurementOrderDetailViewFactory implements Provider {
  private final ProcurementOrderDetailModule module;

  private final Provider contextProvider;

  private ProcurementOrderDetailModule_ProvideProcurementOrderDetailViewFactory(
      ProcurementOrderDetailModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProcurementOrderDetailContract.View get() {
    return provideProcurementOrderDetailView(module, (Context) contextProvider.get());
  }

  public static ProcurementOrderDetailModule_ProvideProcurementOrderDetailViewFactory create(
      ProcurementOrderDetailModule module, Provider contextProvider) {
    return new ProcurementOrderDetailModule_ProvideProcurementOrderDetailViewFactory(module, contextProvider);
  }

  public static ProcurementOrderDetailContract.View provideProcurementOrderDetailView(
      ProcurementOrderDetailModule instance, Context context) {
    // ClassCastException comes from the module when the Context does not implement
    // ProcurementOrderDetailContract.View; a null Context casts to null and is rejected on the
    // next line.
    ProcurementOrderDetailContract.View provided = instance.provideProcurementOrderDetailView(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
