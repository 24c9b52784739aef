/*
 * Adapts BranchListModule.provideBranchListView to a javax.inject Provider: get() asks the wrapped
 * provider for a Context, lets the module cast it to the branch-list view, and null-checks the
 * result.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BranchListModule_ProvideBranchListViewFactory implements Provider {
  private final BranchListModule module;

  private final Provider contextProvider;

  private BranchListModule_ProvideBranchListViewFactory(
      BranchListModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BranchListModule_ProvideBranchListViewFactory create(
      BranchListModule module, Provider contextProvider) {
    return new BranchListModule_ProvideBranchListViewFactory(module, contextProvider);
  }

  public static BranchListContract.View provideBranchListView(
      BranchListModule instance, Context context) {
    BranchListContract.View view = instance.provideBranchListView(context);
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }

  @Override
  public BranchListContract.View get() {
    // No caching: each call fetches the Context anew, so the same view comes back only if the
    // wrapped provider returns the same Context.
    return provideBranchListView(module, (Context) contextProvider.get());
  }
}
