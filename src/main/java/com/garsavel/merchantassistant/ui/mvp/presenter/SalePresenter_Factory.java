/*
 * Supplies SalePresenter instances: three dependencies go through the constructor and the goods
 * list is set on a field afterwards through SalePresenter_MembersInjector.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleContract;
import com.garsavel.merchantassistant.ui.mvp.model.ShoppeModel;

import java.util.List;

import javax.inject.Provider;

public final class SalePresenter_Factory implements Provider<SalePresenter> {
  private final Provider<SaleContract.Model> modelProvider;

  /**
   * Despite its name this holds a Context provider; its value becomes the presenter's second
   * constructor argument.
   */
  private final Provider<Context> rootViewProvider;

  private final Provider<ShoppeModel> shoppeModelProvider;

  private final Provider<List<DetailBean>> goodsProvider;

  private SalePresenter_Factory(Provider<SaleContract.Model> modelProvider,
      Provider<Context> rootViewProvider, Provider<ShoppeModel> shoppeModelProvider,
      Provider<List<DetailBean>> goodsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.shoppeModelProvider = shoppeModelProvider;
    this.goodsProvider = goodsProvider;
  }

  @Override
  public SalePresenter get() {
    // The constructor runs before goods is assigned, so goods is still unset for any code that
    // runs during construction.
    SalePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get(), shoppeModelProvider.get());
    // Field injection happens last; the goods list comes from its own provider on each get().
    SalePresenter_MembersInjector.injectGoods(instance, goodsProvider.get());
    return instance;
  }

  public static SalePresenter_Factory create(Provider<SaleContract.Model> modelProvider,
      Provider<Context> rootViewProvider, Provider<ShoppeModel> shoppeModelProvider,
      Provider<List<DetailBean>> goodsProvider) {
    return new SalePresenter_Factory(modelProvider, rootViewProvider, shoppeModelProvider, goodsProvider);
  }

  /**
   * Leaves goods unset; a caller using this directly must call injectGoods itself.
   */
  public static SalePresenter newInstance(SaleContract.Model model, Context rootView, ShoppeModel shoppeModel) {
    return new SalePresenter(model, rootView, shoppeModel);
  }
}
