/*
 * Dagger members injector that fills two fields of a SelectGoodsActivity from two providers.
 * injectMembers takes one value from each provider on every call, sets the presenter through the
 * base activity's injector, and then sets orderGoods through its own static method.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvp.presenter.SelectGoodsPresenter;

import java.util.List;

import dagger.MembersInjector;

public final class SelectGoodsActivity_MembersInjector implements MembersInjector<SelectGoodsActivity> {
  private final javax.inject.Provider mPresenterProvider;

  private final javax.inject.Provider orderGoodsProvider;

  private SelectGoodsActivity_MembersInjector(
      javax.inject.Provider mPresenterProvider,
      javax.inject.Provider orderGoodsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderGoodsProvider = orderGoodsProvider;
  }

  public static MembersInjector<SelectGoodsActivity> create(
      javax.inject.Provider mPresenterProvider,
      javax.inject.Provider orderGoodsProvider) {
    return new SelectGoodsActivity_MembersInjector(mPresenterProvider, orderGoodsProvider);
  }

  @Override
  public void injectMembers(SelectGoodsActivity instance) {
    // The presenter field belongs to the base activity, so its injector's static method sets it
    // rather than a method of this class.
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, (SelectGoodsPresenter) mPresenterProvider.get());
    // The provider is raw, so this cast only checks the List type at runtime, not the element
    // type.
    injectOrderGoods(instance, (List<DetailBean>) orderGoodsProvider.get());
  }

  public static void injectOrderGoods(SelectGoodsActivity instance, List<DetailBean> orderGoods) {
    instance.orderGoods = orderGoods;
  }
}
