/*
 * Builds ProcurementStorageDetailPresenter instances for injection from raw providers of a
 * ProcurementStorageDetailModel and a DBManager.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageDetailModel;
import javax.inject.Provider;

public final class ProcurementStorageDetailPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider dbManagerProvider;

  private ProcurementStorageDetailPresenter_Factory(Provider modelProvider, Provider dbManagerProvider) {
    this.modelProvider = modelProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public ProcurementStorageDetailPresenter get() {
    // Each call queries both providers and casts their results, then builds a new presenter. A
    // provider yielding another type fails here with a ClassCastException.
    return newInstance((ProcurementStorageDetailModel) modelProvider.get(), (DBManager) dbManagerProvider.get());
  }

  public static ProcurementStorageDetailPresenter_Factory create(Provider modelProvider, Provider dbManagerProvider) {
    return new ProcurementStorageDetailPresenter_Factory(modelProvider, dbManagerProvider);
  }

  /**
   * Direct construction path used by get(), also callable with existing objects.
   */
  public static ProcurementStorageDetailPresenter newInstance(ProcurementStorageDetailModel model,
      DBManager dbManager) {
    return new ProcurementStorageDetailPresenter(model, dbManager);
  }
}
