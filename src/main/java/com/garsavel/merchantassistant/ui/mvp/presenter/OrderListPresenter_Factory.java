package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.OrderListView;
import com.garsavel.merchantassistant.ui.mvp.model.OrderListModel;

import lg.d_2;

public final class OrderListPresenter_Factory implements d_2 {
  private final d_2 modelProvider;

  private final d_2 viewProvider;

  /**
   * The order is model then view, matching the constructor; both share one type, so a swapped
   * create() call compiles and fails only at the casts in get().
   */
  private OrderListPresenter_Factory(d_2 modelProvider,
      d_2 viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderListPresenter get() {
    return newInstance((OrderListModel) modelProvider.get(), (OrderListView) viewProvider.get());
  }

  public static OrderListPresenter_Factory create(d_2 modelProvider,
      d_2 viewProvider) {
    return new OrderListPresenter_Factory(modelProvider, viewProvider);
  }

  public static OrderListPresenter newInstance(OrderListModel model, OrderListView view) {
    return new OrderListPresenter(model, view);
  }
}
