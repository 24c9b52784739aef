package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageDetailModel;
import provider.Provider2;

/**
 * Builds a detail presenter from a model and a DBManager supplied by the providers.
 */
public final class ProcurementStorageDetailPresenter_Factory implements Provider2 {
  private final Provider2 modelProvider;

  private final Provider2 dbManagerProvider;

  private ProcurementStorageDetailPresenter_Factory(Provider2 modelProvider, Provider2 dbManagerProvider) {
    this.modelProvider = modelProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public ProcurementStorageDetailPresenter get() {
    // Each call creates a new presenter; a wrong provider type fails at the cast.
    return newInstance((ProcurementStorageDetailModel) modelProvider.get(), (DBManager) dbManagerProvider.get());
  }

  public static ProcurementStorageDetailPresenter_Factory create(Provider2 modelProvider, Provider2 dbManagerProvider) {
    return new ProcurementStorageDetailPresenter_Factory(modelProvider, dbManagerProvider);
  }

  public static ProcurementStorageDetailPresenter newInstance(ProcurementStorageDetailModel model,
      DBManager dbManager) {
    return new ProcurementStorageDetailPresenter(model, dbManager);
  }
}
