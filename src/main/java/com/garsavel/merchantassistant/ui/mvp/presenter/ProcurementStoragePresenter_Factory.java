/*
 * Builds ProcurementStoragePresenter instances for injection from raw providers of the storage
 * model and the order list model.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.OrderListModel;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageModel;
import javax.inject.Provider;

public final class ProcurementStoragePresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider orderListModelProvider;

  private ProcurementStoragePresenter_Factory(Provider modelProvider,
      Provider orderListModelProvider) {
    this.modelProvider = modelProvider;
    this.orderListModelProvider = orderListModelProvider;
  }

  @Override
  public ProcurementStoragePresenter get() {
    // Each call queries both providers again and casts them to their model types. A wrongly typed
    // provider fails here with a ClassCastException.
    return newInstance((ProcurementStorageModel) modelProvider.get(), (OrderListModel) orderListModelProvider.get());
  }

  public static ProcurementStoragePresenter_Factory create(Provider modelProvider,
      Provider orderListModelProvider) {
    return new ProcurementStoragePresenter_Factory(modelProvider, orderListModelProvider);
  }

  /**
   * Direct constructor path shared by get(), usable with existing models.
   */
  public static ProcurementStoragePresenter newInstance(ProcurementStorageModel model,
      OrderListModel orderListModel) {
    return new ProcurementStoragePresenter(model, orderListModel);
  }
}
