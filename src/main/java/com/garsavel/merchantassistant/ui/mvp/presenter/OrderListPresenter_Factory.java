/*
 * Creates OrderListPresenter instances for injection. create stores a provider for the model and
 * one for the view; each get call takes one value from each, casts them to OrderListModel and
 * OrderListView, and passes them, model first, to newInstance, which calls the two-argument
 * constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.OrderListView;
import com.garsavel.merchantassistant.ui.mvp.model.OrderListModel;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider viewProvider;

  private OrderListPresenter_Factory(Provider modelProvider,
      Provider viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderListPresenter get() {
    return newInstance((OrderListModel) modelProvider.get(), (OrderListView) viewProvider.get());
  }

  public static OrderListPresenter_Factory create(Provider modelProvider,
      Provider viewProvider) {
    return new OrderListPresenter_Factory(modelProvider, viewProvider);
  }

  public static OrderListPresenter newInstance(OrderListModel model, OrderListView view) {
    return new OrderListPresenter(model, view);
  }
}
