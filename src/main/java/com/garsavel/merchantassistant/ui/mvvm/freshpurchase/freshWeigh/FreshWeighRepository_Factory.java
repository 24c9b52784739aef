/*
 * Produces FreshWeighRepository instances for dependency injection from six providers: the network
 * Api and five purchase-related models. create only captures the providers and calls none of them.
 * get calls each provider once, casts the results and passes them to newInstance, which calls the
 * repository constructor. Every get builds a new repository, and this class keeps no cached
 * instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFreshPurchaseModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel;

public final class FreshWeighRepository_Factory implements javax.inject.Provider {
  /**
   * Each provider is held unresolved until get, so the dependencies behind it are created only
   * when a repository is actually requested.
   */
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider freshPurchaseModelProvider;

  private final javax.inject.Provider freshPurchaseListModelProvider;

  private final javax.inject.Provider freshPurchaseOrderFreshPurchaseModelProvider;

  private final javax.inject.Provider generateFreshPurchaseInStorageModelProvider;

  private final javax.inject.Provider waveModelProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private FreshWeighRepository_Factory(javax.inject.Provider apiProvider,
      javax.inject.Provider freshPurchaseModelProvider,
      javax.inject.Provider freshPurchaseListModelProvider,
      javax.inject.Provider freshPurchaseOrderFreshPurchaseModelProvider,
      javax.inject.Provider generateFreshPurchaseInStorageModelProvider,
      javax.inject.Provider waveModelProvider) {
    this.apiProvider = apiProvider;
    this.freshPurchaseModelProvider = freshPurchaseModelProvider;
    this.freshPurchaseListModelProvider = freshPurchaseListModelProvider;
    this.freshPurchaseOrderFreshPurchaseModelProvider = freshPurchaseOrderFreshPurchaseModelProvider;
    this.generateFreshPurchaseInStorageModelProvider = generateFreshPurchaseInStorageModelProvider;
    this.waveModelProvider = waveModelProvider;
  }

  @Override
  public FreshWeighRepository get() {
    // The argument order must match the constructor's parameters. A provider that yields another
    // type throws ClassCastException, and a provider that throws stops the build before the
    // providers after it are called.
    return newInstance((Api) apiProvider.get(), (FreshPurchaseModel) freshPurchaseModelProvider.get(), (FreshPurchaseListModel) freshPurchaseListModelProvider.get(), (FreshPurchaseOrderFreshPurchaseModel) freshPurchaseOrderFreshPurchaseModelProvider.get(), (GenerateFreshPurchaseInStorageModel) generateFreshPurchaseInStorageModelProvider.get(), (FreshPurchaseWaveModel) waveModelProvider.get());
  }

  public static FreshWeighRepository_Factory create(javax.inject.Provider apiProvider,
      javax.inject.Provider freshPurchaseModelProvider,
      javax.inject.Provider freshPurchaseListModelProvider,
      javax.inject.Provider freshPurchaseOrderFreshPurchaseModelProvider,
      javax.inject.Provider generateFreshPurchaseInStorageModelProvider,
      javax.inject.Provider waveModelProvider) {
    return new FreshWeighRepository_Factory(apiProvider, freshPurchaseModelProvider, freshPurchaseListModelProvider, freshPurchaseOrderFreshPurchaseModelProvider, generateFreshPurchaseInStorageModelProvider, waveModelProvider);
  }

  /**
   * newInstance lets a caller that already holds all six dependencies build a repository without
   * any providers.
   */
  public static FreshWeighRepository newInstance(Api api, FreshPurchaseModel freshPurchaseModel,
      FreshPurchaseListModel freshPurchaseListModel,
      FreshPurchaseOrderFreshPurchaseModel freshPurchaseOrderFreshPurchaseModel,
      GenerateFreshPurchaseInStorageModel generateFreshPurchaseInStorageModel,
      FreshPurchaseWaveModel waveModel) {
    return new FreshWeighRepository(api, freshPurchaseModel, freshPurchaseListModel, freshPurchaseOrderFreshPurchaseModel, generateFreshPurchaseInStorageModel, waveModel);
  }
}
