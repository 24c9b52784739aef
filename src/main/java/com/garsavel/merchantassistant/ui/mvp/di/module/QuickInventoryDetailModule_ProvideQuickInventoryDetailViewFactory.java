/*
 * Supplies the quick-inventory detail View contract: get() reads a Context from contextProvider
 * and passes it to the module, whose provide method decides what View to return. The static
 * provideQuickInventoryDetailView runs the same step without a factory instance, and any null
 * result is rejected with NullPointerException.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import javax.inject.Provider;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryDetailContract;

import dagger.internal.Preconditions;

public final class QuickInventoryDetailModule_ProvideQuickInventoryDetailViewFactory
    implements Provider<QuickInventoryDetailContract.View> {
  private final QuickInventoryDetailModule module;

  private final Provider<Context> contextProvider;

  private QuickInventoryDetailModule_ProvideQuickInventoryDetailViewFactory(
      QuickInventoryDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuickInventoryDetailContract.View get() {
    // The Context is fetched on each call, so the View follows whatever contextProvider yields at
    // that moment.
    return provideQuickInventoryDetailView(module, contextProvider.get());
  }

  public static QuickInventoryDetailModule_ProvideQuickInventoryDetailViewFactory create(
      QuickInventoryDetailModule module, Provider<Context> contextProvider) {
    return new QuickInventoryDetailModule_ProvideQuickInventoryDetailViewFactory(
        module, contextProvider);
  }

  public static QuickInventoryDetailContract.View provideQuickInventoryDetailView(
      QuickInventoryDetailModule instance, Context context) {
    QuickInventoryDetailContract.View provided = instance.provideQuickInventoryDetailView(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
