/*
 * Supplies ItemClsPresenter through javax.inject: each get() pulls a model and a Context from the
 * held providers and passes them to the presenter constructor, which casts the Context to the
 * view.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsContract;
import javax.inject.Provider;

public final class ItemClsPresenter_Factory implements Provider<ItemClsPresenter> {
  private final Provider<ItemClsContract.Model> modelProvider;

  private final Provider<Context> contextProvider;

  private ItemClsPresenter_Factory(Provider<ItemClsContract.Model> modelProvider, Provider<Context> contextProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemClsPresenter get() {
    // Creates a new presenter on every call; nothing is cached.
    return newInstance(modelProvider.get(), contextProvider.get());
  }

  public static ItemClsPresenter_Factory create(Provider<ItemClsContract.Model> modelProvider, Provider<Context> contextProvider) {
    return new ItemClsPresenter_Factory(modelProvider, contextProvider);
  }

  public static ItemClsPresenter newInstance(ItemClsContract.Model model, Context context) {
    return new ItemClsPresenter(model, context);
  }
}
