package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;

import app.util3.n_2;

import lg.d_2;

/**
 * Supplies BranchListContract.View from the provider's context. The module casts that context, so
 * it must implement the view interface.
 */
public final class BranchListModule_ProvideBranchListViewFactory implements d_2 {
  private final BranchListModule module;

  private final d_2 contextProvider;

  private BranchListModule_ProvideBranchListViewFactory(
      BranchListModule module, d_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BranchListModule_ProvideBranchListViewFactory create(
      BranchListModule module, d_2 contextProvider) {
    return new BranchListModule_ProvideBranchListViewFactory(module, contextProvider);
  }

  public static BranchListContract.View provideBranchListView(
      BranchListModule instance, Context context) {
    BranchListContract.View view = instance.provideBranchListView(context);
    n_2.f(view);
    return view;
  }

  @Override
  public BranchListContract.View get() {
    // Either cast throws ClassCastException when the provider yields a mismatched type.
    return provideBranchListView(module, (Context) contextProvider.get());
  }
}
