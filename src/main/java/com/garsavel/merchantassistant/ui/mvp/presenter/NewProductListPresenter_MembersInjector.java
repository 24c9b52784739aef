/*
 * Fills NewProductListPresenter's mApi field after the object exists. injectMembers(Object) casts
 * and forwards to the typed overload, which takes an Api from the stored provider; the static
 * injectMApi does the assignment and is also called by NewProductListPresenter_Factory.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewProductListPresenter_MembersInjector implements MembersInjector {
  private final Provider mApiProvider;

  private NewProductListPresenter_MembersInjector(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector create(Provider mApiProvider) {
    return new NewProductListPresenter_MembersInjector(mApiProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((NewProductListPresenter) instance);
  }

  public void injectMembers(NewProductListPresenter instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(NewProductListPresenter instance, Api mApi) {
    instance.mApi = mApi;
  }
}
