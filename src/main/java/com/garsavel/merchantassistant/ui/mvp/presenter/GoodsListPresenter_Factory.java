/*
 * Builds GoodsListPresenter instances for dependency injection. create keeps two providers, and
 * each get call takes one value from each to construct a new presenter, while newInstance takes
 * the model and Context directly. The second provider feeds the presenter's Context parameter even
 * though it is named rootViewProvider.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsListContract;
import javax.inject.Provider;

public final class GoodsListPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private GoodsListPresenter_Factory(
      Provider modelProvider, Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GoodsListPresenter get() {
    // The value from rootViewProvider is cast to Context, so that provider must yield a Context or
    // get throws ClassCastException.
    return new GoodsListPresenter(
        (GoodsListContract.Model) modelProvider.get(), (Context) rootViewProvider.get());
  }

  public static GoodsListPresenter_Factory create(
      Provider modelProvider, Provider rootViewProvider) {
    return new GoodsListPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Proxies {@link GoodsListPresenter#GoodsListPresenter(GoodsListContract.Model, Context)
   * }.
   */
  public static GoodsListPresenter newInstance(GoodsListContract.Model model, Context context) {
    return new GoodsListPresenter(model, context);
  }
}
