package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;

import app.util3.n_2;

import lg.d_2;

/**
 * Supplies BranchContract.View by handing the provider's context to BranchModule, which casts it
 * to the view interface.
 */
public final class BranchModule_ProvideBranchViewFactory implements d_2 {
  private final BranchModule module;

  private final d_2 contextProvider;

  private BranchModule_ProvideBranchViewFactory(
      BranchModule module, d_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BranchModule_ProvideBranchViewFactory create(
      BranchModule module, d_2 contextProvider) {
    return new BranchModule_ProvideBranchViewFactory(module, contextProvider);
  }

  public static BranchContract.View provideBranchView(
      BranchModule instance, Context context) {
    BranchContract.View view = instance.provideBranchView(context);
    n_2.f(view);
    return view;
  }

  @Override
  public BranchContract.View get() {
    // A fresh lookup runs on each call, and nothing is stored between calls.
    return provideBranchView(module, (Context) contextProvider.get());
  }
}
