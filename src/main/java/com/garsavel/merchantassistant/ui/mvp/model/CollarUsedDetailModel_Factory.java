/*
 * A Provider that creates a CollarUsedDetailModel with its no-argument constructor and then sets
 * its Api field through the members injector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class CollarUsedDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private CollarUsedDetailModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static CollarUsedDetailModel_Factory create(javax.inject.Provider mApiProvider) {
    return new CollarUsedDetailModel_Factory(mApiProvider);
  }

  public static CollarUsedDetailModel newInstance() {
    return new CollarUsedDetailModel();
  }

  @Override
  public CollarUsedDetailModel get() {
    CollarUsedDetailModel instance = newInstance();
    // Without this step mApi stays null and saveOrder and auditOrder both fail; each get() asks
    // the Api provider again.
    CollarUsedDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

}
