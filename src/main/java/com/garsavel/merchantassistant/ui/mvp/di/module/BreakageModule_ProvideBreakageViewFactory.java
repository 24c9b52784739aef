/*
 * Exposes BreakageModule.provideBreakageView through a javax.inject Provider: get() pulls a
 * Context from the wrapped provider, the module casts it to BreakageContract.View, and a null
 * result is rejected.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BreakageModule_ProvideBreakageViewFactory
    implements Provider {
  private final BreakageModule module;

  private final Provider contextProvider;

  private BreakageModule_ProvideBreakageViewFactory(
      BreakageModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BreakageModule_ProvideBreakageViewFactory create(
      BreakageModule module, Provider contextProvider) {
    return new BreakageModule_ProvideBreakageViewFactory(module, contextProvider);
  }

  public static BreakageContract.View provideBreakageView(
      BreakageModule instance, Context context) {
    BreakageContract.View view = instance.provideBreakageView(context);
    // Rejects null with NullPointerException.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }

  @Override
  public BreakageContract.View get() {
    // The raw provider result is cast to Context, so another type fails with ClassCastException
    // before the module runs.
    return provideBreakageView(module, (Context) contextProvider.get());
  }
}
