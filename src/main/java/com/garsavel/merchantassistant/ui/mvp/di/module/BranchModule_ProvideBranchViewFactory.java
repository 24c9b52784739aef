/*
 * Wraps BranchModule.provideBranchView as a javax.inject Provider: get() takes a Context from the
 * wrapped provider, has the module cast it to BranchContract.View, and returns it once checked for
 * null.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BranchModule_ProvideBranchViewFactory implements Provider {
  private final BranchModule module;

  private final Provider contextProvider;

  private BranchModule_ProvideBranchViewFactory(
      BranchModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BranchModule_ProvideBranchViewFactory create(
      BranchModule module, Provider contextProvider) {
    return new BranchModule_ProvideBranchViewFactory(module, contextProvider);
  }

  public static BranchContract.View provideBranchView(
      BranchModule instance, Context context) {
    BranchContract.View view = instance.provideBranchView(context);
    // A null view from the module raises NullPointerException here rather than reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }

  @Override
  public BranchContract.View get() {
    // Called fresh each time; nothing is cached.
    return provideBranchView(module, (Context) contextProvider.get());
  }
}
