/*
 * Supplies ItemClsShowPresenter through javax.inject: create() wraps a model provider, and each
 * get() asks it for a model and wraps that model in a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel;
import javax.inject.Provider;

public final class ItemClsShowPresenter_Factory implements Provider<ItemClsShowPresenter> {
  private final Provider<ItemClsShowModel> modelProvider;

  private ItemClsShowPresenter_Factory(Provider<ItemClsShowModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ItemClsShowPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static ItemClsShowPresenter_Factory create(Provider<ItemClsShowModel> modelProvider) {
    return new ItemClsShowPresenter_Factory(modelProvider);
  }

  /**
   * Builds the presenter directly, for callers that already hold a model instead of a provider.
   */
  public static ItemClsShowPresenter newInstance(ItemClsShowModel model) {
    return new ItemClsShowPresenter(model);
  }
}
