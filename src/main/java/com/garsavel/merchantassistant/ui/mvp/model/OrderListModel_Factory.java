package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class OrderListModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private OrderListModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  /**
   * Constructor injection: each call passes a fresh mApiProvider.get() result to a new
   * OrderListModel.
   */
  @Override public OrderListModel get() {  
    return newInstance((Api) mApiProvider.get());
  }

  public static OrderListModel_Factory create(lg.d_2 mApiProvider) {  
    return new OrderListModel_Factory(mApiProvider);
  }

  /** Proxies {@link OrderListModel#OrderListModel(Api)}. */
  public static OrderListModel newInstance(Api api) {
    return new OrderListModel(api);
  }
}
