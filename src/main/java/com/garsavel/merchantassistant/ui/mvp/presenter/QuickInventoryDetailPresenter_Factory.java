/*
 * Supplies QuickInventoryDetailPresenter instances for dependency injection. The factory is built
 * through create() from a model provider, and each get() passes a newly provided model to
 * newInstance, which calls the constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryDetailModel;

import javax.inject.Provider;

public final class QuickInventoryDetailPresenter_Factory
    implements Provider<QuickInventoryDetailPresenter> {
  private final Provider<QuickInventoryDetailModel> modelProvider;

  private QuickInventoryDetailPresenter_Factory(
      Provider<QuickInventoryDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public QuickInventoryDetailPresenter get() {
    // Each call builds a new presenter; nothing is cached.
    return newInstance(modelProvider.get());
  }

  public static QuickInventoryDetailPresenter_Factory create(
      Provider<QuickInventoryDetailModel> modelProvider) {
    return new QuickInventoryDetailPresenter_Factory(modelProvider);
  }

  public static QuickInventoryDetailPresenter newInstance(QuickInventoryDetailModel model) {
    return new QuickInventoryDetailPresenter(model);
  }
}
