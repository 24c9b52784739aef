package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

import di.Provider2;
import inject.InstanceInjector;

/**
 * Sets SalePresenter.goods on an instance that is already built. It is used by the factory and by
 * injectMembers.
 */
public final class SalePresenter_MembersInjector implements InstanceInjector<SalePresenter> {
  private final Provider2<List<DetailBean>> goodsProvider;

  private SalePresenter_MembersInjector(Provider2<List<DetailBean>> goodsProvider) {
    this.goodsProvider = goodsProvider;
  }

  @Override
  public void injectMembers(SalePresenter instance) {
    injectGoods(instance, goodsProvider.get());
  }

  public static InstanceInjector<SalePresenter> create(
      Provider2<List<DetailBean>> goodsProvider) {
    return new SalePresenter_MembersInjector(goodsProvider);
  }

  public static void injectGoods(SalePresenter instance,
      List<DetailBean> goods) {
    // This is a plain field write, so goods must stay visible to this package.
    instance.goods = goods;
  }
}
