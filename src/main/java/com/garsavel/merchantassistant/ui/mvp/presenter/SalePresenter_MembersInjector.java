/*
 * Assigns the goods list onto an existing SalePresenter, either from a provider through
 * injectMembers or directly through the static injectGoods.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SalePresenter_MembersInjector implements MembersInjector<SalePresenter> {
  private final Provider<List<DetailBean>> goodsProvider;

  private SalePresenter_MembersInjector(Provider<List<DetailBean>> goodsProvider) {
    this.goodsProvider = goodsProvider;
  }

  @Override
  public void injectMembers(SalePresenter instance) {
    // Asks the provider for the list on each call, so injecting twice can assign different lists.
    injectGoods(instance, goodsProvider.get());
  }

  public static MembersInjector<SalePresenter> create(
      Provider<List<DetailBean>> goodsProvider) {
    return new SalePresenter_MembersInjector(goodsProvider);
  }

  public static void injectGoods(SalePresenter instance,
      List<DetailBean> goods) {
    // A plain field write, so goods must stay visible to this package.
    instance.goods = goods;
  }
}
