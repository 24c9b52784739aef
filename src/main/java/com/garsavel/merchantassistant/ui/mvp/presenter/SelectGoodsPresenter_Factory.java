/*
 * Supplies SelectGoodsPresenter objects in two steps. get first builds the presenter from the
 * context provider and the goods-list provider through newInstance. It then sets the presenter's
 * Api field through SelectGoodsPresenter_MembersInjector, and each call yields a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectGoodsPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider goodsProvider;

  private final javax.inject.Provider mApiProvider;

  private SelectGoodsPresenter_Factory(javax.inject.Provider contextProvider,
      javax.inject.Provider goodsProvider, javax.inject.Provider mApiProvider) {
    this.contextProvider = contextProvider;
    this.goodsProvider = goodsProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SelectGoodsPresenter get() {
    // The goods list handed over here is the one the presenter changes in place.
    SelectGoodsPresenter instance = newInstance((Context) contextProvider.get(), (List) goodsProvider.get());
    // The Api arrives only after construction, so a presenter built by newInstance alone keeps a
    // null mApi until injectMApi is called.
    SelectGoodsPresenter_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static SelectGoodsPresenter_Factory create(javax.inject.Provider contextProvider,
      javax.inject.Provider goodsProvider, javax.inject.Provider mApiProvider) {
    return new SelectGoodsPresenter_Factory(contextProvider, goodsProvider, mApiProvider);
  }

  public static SelectGoodsPresenter newInstance(Context context, List<DetailBean> goods) {
    return new SelectGoodsPresenter(context, goods);
  }
}
