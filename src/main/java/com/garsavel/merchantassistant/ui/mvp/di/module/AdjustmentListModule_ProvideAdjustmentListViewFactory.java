package com.garsavel.merchantassistant.ui.mvp.di.module;

import ag.d_2;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.AdjustmentListContract;

import r4.i0_2;

/**
 * No view is cached here. Every get() resolves a new Context from contextProvider.
 */
public final class AdjustmentListModule_ProvideAdjustmentListViewFactory implements d_2 {
  private final AdjustmentListModule module;

  private final d_2 contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private AdjustmentListModule_ProvideAdjustmentListViewFactory(
      AdjustmentListModule module, d_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdjustmentListContract.View get() {
    // The Context must also implement the View interface, or the module's cast fails.
    return provideAdjustmentListView(module, (Context) contextProvider.get());
  }

  public static AdjustmentListModule_ProvideAdjustmentListViewFactory create(
      AdjustmentListModule module, d_2 contextProvider) {
    return new AdjustmentListModule_ProvideAdjustmentListViewFactory(module, contextProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   */
  public static AdjustmentListContract.View provideAdjustmentListView(
      AdjustmentListModule instance, Context context) {
    AdjustmentListContract.View provided = instance.provideAdjustmentListView(context);
    i0_2.d(provided);
    return provided;
  }
}
