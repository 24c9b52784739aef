/*
 * A Provider that builds a CollarUsedModel in two steps, construction and then injection of the
 * Api field, and does both again on every get().
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class CollarUsedModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private CollarUsedModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static CollarUsedModel_Factory create(javax.inject.Provider mApiProvider) {
    return new CollarUsedModel_Factory(mApiProvider);
  }

  public static CollarUsedModel newInstance() {
    return new CollarUsedModel();
  }

  @Override
  public CollarUsedModel get() {
    CollarUsedModel instance = newInstance();
    // The Api provider is queried once per model; the cast is needed because the provider type is
    // raw.
    CollarUsedModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

}
