package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

/**
 * Builds the presenter from its constructor arguments, then sets mApi through the members
 * injector, so mApi is set before get() returns.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectGoodsPresenter_Factory implements lg.d_2 {
  private final lg.d_2 contextProvider;

  private final lg.d_2 goodsProvider;

  private final lg.d_2 mApiProvider;

  private SelectGoodsPresenter_Factory(lg.d_2 contextProvider,
      lg.d_2 goodsProvider, lg.d_2 mApiProvider) {
    this.contextProvider = contextProvider;
    this.goodsProvider = goodsProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SelectGoodsPresenter get() {
    SelectGoodsPresenter instance = newInstance((Context) contextProvider.get(), (List) goodsProvider.get());
    // getItemInfoList needs this field; a presenter made by newInstance alone has no Api.
    SelectGoodsPresenter_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static SelectGoodsPresenter_Factory create(lg.d_2 contextProvider,
      lg.d_2 goodsProvider, lg.d_2 mApiProvider) {
    return new SelectGoodsPresenter_Factory(contextProvider, goodsProvider, mApiProvider);
  }

  public static SelectGoodsPresenter newInstance(Context context, List<DetailBean> goods) {
    return new SelectGoodsPresenter(context, goods);
  }
}
