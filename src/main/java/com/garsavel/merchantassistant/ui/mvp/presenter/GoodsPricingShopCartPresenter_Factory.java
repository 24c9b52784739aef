package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingShopCartModel;
import lg.d_2;

/**
 * Each call to get builds a new GoodsPricingShopCartPresenter from the model, database and
 * repository fields.
 */
public final class GoodsPricingShopCartPresenter_Factory implements d_2 {
  private final d_2 modelProvider;

  private final d_2 dbManagerProvider;

  private final d_2 goodsPricingRepositoryProvider;

  private GoodsPricingShopCartPresenter_Factory(d_2 modelProvider,
      d_2 dbManagerProvider, d_2 goodsPricingRepositoryProvider) {
    this.modelProvider = modelProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.goodsPricingRepositoryProvider = goodsPricingRepositoryProvider;
  }

  public static GoodsPricingShopCartPresenter_Factory create(d_2 modelProvider,
      d_2 dbManagerProvider, d_2 goodsPricingRepositoryProvider) {
    return new GoodsPricingShopCartPresenter_Factory(modelProvider, dbManagerProvider, goodsPricingRepositoryProvider);
  }

  public static GoodsPricingShopCartPresenter newInstance(GoodsPricingShopCartModel goodsPricingShopCartModel,
      DBManager dbManager, GoodsPricingRepository goodsPricingRepository) {
    return new GoodsPricingShopCartPresenter(goodsPricingShopCartModel, dbManager, goodsPricingRepository);
  }

  @Override
  public GoodsPricingShopCartPresenter get() {
    // Cast order must follow the constructor: model, then DBManager, then repository. A field of
    // the wrong type throws ClassCastException when get runs.
    return newInstance((GoodsPricingShopCartModel)modelProvider.get(), (DBManager)dbManagerProvider.get(), (GoodsPricingRepository)goodsPricingRepositoryProvider.get());
  }
}
