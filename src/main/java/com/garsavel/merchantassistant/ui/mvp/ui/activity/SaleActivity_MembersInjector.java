/*
 * Fills a SaleActivity's presenter and goods list from two providers, asking each provider for a
 * value every time injectMembers runs. The presenter is set through the base activity's injector,
 * and the goods list is written straight to the activity's goods field. The Object overload casts
 * and delegates, and create is the only way to build an instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvp.presenter.SalePresenter;

import java.util.List;

public final class SaleActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mPresenterProvider;

  private final javax.inject.Provider goodsProvider;

  private SaleActivity_MembersInjector(javax.inject.Provider mPresenterProvider, javax.inject.Provider goodsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.goodsProvider = goodsProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mPresenterProvider, javax.inject.Provider goodsProvider) {
    return new SaleActivity_MembersInjector(mPresenterProvider, goodsProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((SaleActivity) instance);
  }

  public void injectMembers(SaleActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, (SalePresenter) mPresenterProvider.get());
    injectGoods(instance, (List) goodsProvider.get());
  }

  public static void injectGoods(SaleActivity instance, List<DetailBean> goods) {
    instance.goods = goods;
  }
}
