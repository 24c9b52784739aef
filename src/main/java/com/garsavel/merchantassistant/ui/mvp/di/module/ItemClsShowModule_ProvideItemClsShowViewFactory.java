package com.garsavel.merchantassistant.ui.mvp.di.module;

import ag.d_2;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsShowContract;

import r4.i0_2;

/**
 * No view is cached here. Every get() resolves a new Context from contextProvider.
 */
public final class ItemClsShowModule_ProvideItemClsShowViewFactory implements d_2 {
  private final ItemClsShowModule module;

  private final d_2 contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private ItemClsShowModule_ProvideItemClsShowViewFactory(
      ItemClsShowModule module, d_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemClsShowContract.View get() {
    // The Context must also implement the View interface, or the module's cast fails.
    return provideItemClsShowView(module, (Context) contextProvider.get());
  }

  public static ItemClsShowModule_ProvideItemClsShowViewFactory create(
      ItemClsShowModule module, d_2 contextProvider) {
    return new ItemClsShowModule_ProvideItemClsShowViewFactory(module, contextProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   */
  public static ItemClsShowContract.View provideItemClsShowView(
      ItemClsShowModule instance, Context context) {
    ItemClsShowContract.View provided = instance.provideItemClsShowView(context);
    i0_2.d(provided);
    return provided;
  }
}
