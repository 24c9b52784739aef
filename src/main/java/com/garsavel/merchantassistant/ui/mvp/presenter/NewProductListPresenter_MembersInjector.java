package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import lg.d_2;

public final class NewProductListPresenter_MembersInjector implements MembersInjector {
  private final d_2 mApiProvider;

  private NewProductListPresenter_MembersInjector(d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector create(d_2 mApiProvider) {
    return new NewProductListPresenter_MembersInjector(mApiProvider);
  }

  public void injectMembers(Object instance) {
    // This is the untyped entry point; anything other than a NewProductListPresenter throws
    // ClassCastException here.
    injectMembers((NewProductListPresenter) instance);
  }

  public void injectMembers(NewProductListPresenter instance) {
    // An Api is fetched on every call, so repeated injection overwrites any earlier mApi.
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(NewProductListPresenter instance, Api mApi) {
    instance.mApi = mApi;
  }
}
