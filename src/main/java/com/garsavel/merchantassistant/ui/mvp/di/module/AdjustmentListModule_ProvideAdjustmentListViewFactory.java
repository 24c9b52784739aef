/*
 * Gives Dagger the adjustment-list view. get fetches a Context from contextProvider and hands it
 * to the module, which casts it to the contract view. The static helper then rejects a null result
 * through checkNotNullFromProvides. Instances come only from create, because the constructor is
 * private.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import dagger.internal.Factory;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.AdjustmentListContract;

import dagger.internal.Preconditions;

public final class AdjustmentListModule_ProvideAdjustmentListViewFactory implements Factory {
  private final AdjustmentListModule module;

  private final Factory contextProvider;

  private AdjustmentListModule_ProvideAdjustmentListViewFactory(
      AdjustmentListModule module, Factory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdjustmentListContract.View get() {
    // If the Context does not implement AdjustmentListContract.View, the cast inside the module
    // call throws ClassCastException here.
    return provideAdjustmentListView(module, (Context) contextProvider.get());
  }

  public static AdjustmentListModule_ProvideAdjustmentListViewFactory create(
      AdjustmentListModule module, Factory contextProvider) {
    return new AdjustmentListModule_ProvideAdjustmentListViewFactory(module, contextProvider);
  }

  public static AdjustmentListContract.View provideAdjustmentListView(
      AdjustmentListModule instance, Context context) {
    AdjustmentListContract.View provided = instance.provideAdjustmentListView(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
