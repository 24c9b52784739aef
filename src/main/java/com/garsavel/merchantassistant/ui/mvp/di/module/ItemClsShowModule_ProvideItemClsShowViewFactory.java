/*
 * Lets Dagger obtain the ItemClsShow view. get reads a Context from contextProvider, the module
 * casts it to ItemClsShowContract.View, and the static helper null-checks the result with
 * checkNotNullFromProvides. Only create makes instances.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import dagger.internal.Factory;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsShowContract;

import dagger.internal.Preconditions;

public final class ItemClsShowModule_ProvideItemClsShowViewFactory implements Factory {
  private final ItemClsShowModule module;

  private final Factory contextProvider;

  private ItemClsShowModule_ProvideItemClsShowViewFactory(
      ItemClsShowModule module, Factory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemClsShowContract.View get() {
    // A ClassCastException comes from this call if the Context is not an ItemClsShowContract.View.
    return provideItemClsShowView(module, (Context) contextProvider.get());
  }

  public static ItemClsShowModule_ProvideItemClsShowViewFactory create(
      ItemClsShowModule module, Factory contextProvider) {
    return new ItemClsShowModule_ProvideItemClsShowViewFactory(module, contextProvider);
  }

  public static ItemClsShowContract.View provideItemClsShowView(
      ItemClsShowModule instance, Context context) {
    ItemClsShowContract.View provided = instance.provideItemClsShowView(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
