package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsContract;
import inject.Provider2;

/**
 * Builds a new ItemClsPresenter on every get() call, asking both providers again each time.
 */
public final class ItemClsPresenter_Factory implements Provider2<ItemClsPresenter> {
  private final Provider2<ItemClsContract.Model> modelProvider;

  private final Provider2<Context> contextProvider;

  private ItemClsPresenter_Factory(Provider2<ItemClsContract.Model> modelProvider, Provider2<Context> contextProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemClsPresenter get() {
    // The provided context must be the view, because the presenter constructor casts it.
    return newInstance(modelProvider.get(), contextProvider.get());
  }

  public static ItemClsPresenter_Factory create(Provider2<ItemClsContract.Model> modelProvider, Provider2<Context> contextProvider) {
    return new ItemClsPresenter_Factory(modelProvider, contextProvider);
  }

  public static ItemClsPresenter newInstance(ItemClsContract.Model model, Context context) {
    return new ItemClsPresenter(model, context);
  }
}
