/*
 * Builds FreshPurchaseReportPresenter from four model dependencies held as providers. create
 * stores the providers, and each get() asks every provider for an instance and hands all four to
 * newInstance, which calls the presenter constructor directly. Nothing is cached here, so whether
 * those models are shared depends only on the providers passed in.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;

import javax.inject.Provider;

public final class FreshPurchaseReportPresenter_Factory implements Provider<FreshPurchaseReportPresenter> {
  private final Provider<FreshPurchaseReportModel> mModelProvider;

  private final Provider<FreshPurchaseModel> freshPurchaseModelProvider;

  private final Provider<FreshPurchaseListModel> freshPurchaseListModelProvider;

  private final Provider<PurchaseInStorageBatchModel> purchaseInStorageBatchModelProvider;

  /**
   * The constructor is private, so create is the way to obtain a factory. Providers are stored
   * without null checks, so a null provider fails only when get() runs.
   */
  private FreshPurchaseReportPresenter_Factory(
      Provider<FreshPurchaseReportModel> mModelProvider,
      Provider<FreshPurchaseModel> freshPurchaseModelProvider,
      Provider<FreshPurchaseListModel> freshPurchaseListModelProvider,
      Provider<PurchaseInStorageBatchModel> purchaseInStorageBatchModelProvider) {
    this.mModelProvider = mModelProvider;
    this.freshPurchaseModelProvider = freshPurchaseModelProvider;
    this.freshPurchaseListModelProvider = freshPurchaseListModelProvider;
    this.purchaseInStorageBatchModelProvider = purchaseInStorageBatchModelProvider;
  }

  @Override
  public FreshPurchaseReportPresenter get() {
    // Providers are queried in constructor-parameter order, and each call builds a new presenter.
    return newInstance(mModelProvider.get(), freshPurchaseModelProvider.get(), freshPurchaseListModelProvider.get(), purchaseInStorageBatchModelProvider.get());
  }

  public static FreshPurchaseReportPresenter_Factory create(
      Provider<FreshPurchaseReportModel> mModelProvider,
      Provider<FreshPurchaseModel> freshPurchaseModelProvider,
      Provider<FreshPurchaseListModel> freshPurchaseListModelProvider,
      Provider<PurchaseInStorageBatchModel> purchaseInStorageBatchModelProvider) {
    return new FreshPurchaseReportPresenter_Factory(mModelProvider, freshPurchaseModelProvider, freshPurchaseListModelProvider, purchaseInStorageBatchModelProvider);
  }

  /**
   * Argument order must match the presenter constructor: report model, fresh purchase model, list
   * model, then in-storage batch model.
   */
  public static FreshPurchaseReportPresenter newInstance(FreshPurchaseReportModel mModel,
      FreshPurchaseModel freshPurchaseModel, FreshPurchaseListModel freshPurchaseListModel,
      PurchaseInStorageBatchModel purchaseInStorageBatchModel) {
    return new FreshPurchaseReportPresenter(mModel, freshPurchaseModel, freshPurchaseListModel, purchaseInStorageBatchModel);
  }
}
