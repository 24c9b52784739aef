/*
 * Builds GoodsPricingShopCartPresenter from providers of its model, DBManager and
 * GoodsPricingRepository. create only stores the providers; each get call resolves all three,
 * casts them and constructs a new presenter through newInstance, which callers can also use
 * directly when they already hold the dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingShopCartModel;
import javax.inject.Provider;

public final class GoodsPricingShopCartPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider dbManagerProvider;

  private final Provider goodsPricingRepositoryProvider;

  private GoodsPricingShopCartPresenter_Factory(Provider modelProvider,
      Provider dbManagerProvider, Provider goodsPricingRepositoryProvider) {
    this.modelProvider = modelProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.goodsPricingRepositoryProvider = goodsPricingRepositoryProvider;
  }

  public static GoodsPricingShopCartPresenter_Factory create(Provider modelProvider,
      Provider dbManagerProvider, Provider goodsPricingRepositoryProvider) {
    return new GoodsPricingShopCartPresenter_Factory(modelProvider, dbManagerProvider, goodsPricingRepositoryProvider);
  }

  public static GoodsPricingShopCartPresenter newInstance(GoodsPricingShopCartModel goodsPricingShopCartModel,
      DBManager dbManager, GoodsPricingRepository goodsPricingRepository) {
    return new GoodsPricingShopCartPresenter(goodsPricingShopCartModel, dbManager, goodsPricingRepository);
  }

  @Override
  public GoodsPricingShopCartPresenter get() {
    // The providers are raw, so a wrongly typed value shows up here as ClassCastException rather
    // than at compile time; each call yields a separate presenter, though its dependencies are
    // shared if the providers return the same objects.
    return newInstance((GoodsPricingShopCartModel)modelProvider.get(), (DBManager)dbManagerProvider.get(), (GoodsPricingRepository)goodsPricingRepositoryProvider.get());
  }
}
