/*
 * Builds GoodsPricingDetailPresenter instances from four injected providers. create wraps the
 * providers in a factory, and each get call pulls one value from every provider, casts it to the
 * matching constructor parameter type and passes all four to newInstance, which calls the
 * constructor directly. The providers are stored as given, so their own scoping decides whether
 * dependencies are shared between presenters.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel;
import javax.inject.Provider;

public final class GoodsPricingDetailPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider goodsPricingTypeModelProvider;

  private final Provider goodsPricingRepositoryProvider;

  private GoodsPricingDetailPresenter_Factory(Provider modelProvider,
      Provider rootViewProvider, Provider goodsPricingTypeModelProvider,
      Provider goodsPricingRepositoryProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.goodsPricingTypeModelProvider = goodsPricingTypeModelProvider;
    this.goodsPricingRepositoryProvider = goodsPricingRepositoryProvider;
  }

  public static GoodsPricingDetailPresenter_Factory create(Provider modelProvider,
      Provider rootViewProvider, Provider goodsPricingTypeModelProvider,
      Provider goodsPricingRepositoryProvider) {
    return new GoodsPricingDetailPresenter_Factory(modelProvider, rootViewProvider, goodsPricingTypeModelProvider, goodsPricingRepositoryProvider);
  }

  /**
   * Callers that already hold all four dependencies can build a presenter here without any
   * providers.
   */
  public static GoodsPricingDetailPresenter newInstance(
      GoodsPricingDetailContract.Model model, GoodsPricingDetailContract.View rootView,
      GoodsPricingTypeModel goodsPricingTypeModel, GoodsPricingRepository goodsPricingRepository) {
    return new GoodsPricingDetailPresenter(model, rootView, goodsPricingTypeModel, goodsPricingRepository);
  }

  @Override
  public GoodsPricingDetailPresenter get() {
    // Every call makes a new presenter; because the fields are raw Provider, a provider yielding
    // the wrong type fails here with ClassCastException, not at compile time.
    return newInstance((GoodsPricingDetailContract.Model)modelProvider.get(), (GoodsPricingDetailContract.View)rootViewProvider.get(), (GoodsPricingTypeModel)goodsPricingTypeModelProvider.get(), (GoodsPricingRepository)goodsPricingRepositoryProvider.get());
  }
}
