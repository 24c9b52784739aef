package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryReturnInDetailModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private DeliveryReturnInDetailModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public DeliveryReturnInDetailModel get() {
    // The provided Api goes straight into the constructor; every get() creates a separate model.
    return newInstance((Api) mApiProvider.get());
  }

  public static DeliveryReturnInDetailModel_Factory create(lg.d_2 mApiProvider) {
    return new DeliveryReturnInDetailModel_Factory(mApiProvider);
  }

  public static DeliveryReturnInDetailModel newInstance(Api api) {
    return new DeliveryReturnInDetailModel(api);
  }
}
