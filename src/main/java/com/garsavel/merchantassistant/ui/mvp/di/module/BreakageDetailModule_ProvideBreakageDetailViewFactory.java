/*
 * Turns BreakageDetailModule.provideBreakageDetailView into a javax.inject Provider: get() takes a
 * Context from the wrapped provider, the module casts it to BreakageDetailContract.View, and the
 * result is null-checked before return.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BreakageDetailModule_ProvideBreakageDetailViewFactory
    implements Provider {
  private final BreakageDetailModule module;

  private final Provider contextProvider;

  private BreakageDetailModule_ProvideBreakageDetailViewFactory(
      BreakageDetailModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BreakageDetailModule_ProvideBreakageDetailViewFactory create(
      BreakageDetailModule module, Provider contextProvider) {
    return new BreakageDetailModule_ProvideBreakageDetailViewFactory(module, contextProvider);
  }

  public static BreakageDetailContract.View provideBreakageDetailView(
      BreakageDetailModule instance, Context context) {
    BreakageDetailContract.View view = instance.provideBreakageDetailView(context);
    // A null from the module stops here with NullPointerException.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }

  @Override
  public BreakageDetailContract.View get() {
    // A wrapped provider yielding something that is not a Context fails with ClassCastException at
    // this cast.
    return provideBreakageDetailView(module, (Context) contextProvider.get());
  }
}
