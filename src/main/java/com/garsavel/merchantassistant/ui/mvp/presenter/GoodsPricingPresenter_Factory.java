/*
 * Builds GoodsPricingPresenter from three raw providers; each get call pulls fresh values, casts
 * them to OrderListModel, Context and GoodsPricingRepository, and calls the constructor through
 * newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.OrderListModel;
import javax.inject.Provider;

public final class GoodsPricingPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider goodsPricingRepositoryProvider;

  private GoodsPricingPresenter_Factory(Provider modelProvider,
      Provider rootViewProvider, Provider goodsPricingRepositoryProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.goodsPricingRepositoryProvider = goodsPricingRepositoryProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static GoodsPricingPresenter_Factory create(Provider modelProvider,
      Provider rootViewProvider, Provider goodsPricingRepositoryProvider) {
    return new GoodsPricingPresenter_Factory(modelProvider, rootViewProvider, goodsPricingRepositoryProvider);
  }

  public static GoodsPricingPresenter newInstance(OrderListModel model, Context rootView,
      GoodsPricingRepository goodsPricingRepository) {
    return new GoodsPricingPresenter(model, rootView, goodsPricingRepository);
  }

  @Override
  public GoodsPricingPresenter get() {
    // The Context provider must yield an object implementing IGoodsPricing, since the presenter
    // constructor casts it; otherwise ClassCastException is thrown here.
    return newInstance((OrderListModel)modelProvider.get(), (Context)rootViewProvider.get(), (GoodsPricingRepository)goodsPricingRepositoryProvider.get());
  }
}
