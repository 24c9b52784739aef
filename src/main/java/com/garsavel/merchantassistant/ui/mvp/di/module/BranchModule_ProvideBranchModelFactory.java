package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;
import com.garsavel.merchantassistant.ui.mvp.model.BranchModel;

import app.util3.n_2;

import lg.d_2;

/**
 * Supplies BranchContract.Model through BranchModule. Instances come only from create, since the
 * constructor is private.
 */
public final class BranchModule_ProvideBranchModelFactory implements d_2 {
  private final BranchModule module;

  private final d_2 modelProvider;

  private BranchModule_ProvideBranchModelFactory(BranchModule module, d_2 modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BranchModule_ProvideBranchModelFactory create(
      BranchModule module, d_2 modelProvider) {
    return new BranchModule_ProvideBranchModelFactory(module, modelProvider);
  }

  /**
   * Callable without a factory instance; get delegates here after fetching the model.
   */
  public static BranchContract.Model provideBranchModel(
      BranchModule instance, BranchModel model) {
    BranchContract.Model result = instance.provideBranchModel(model);
    n_2.f(result);
    return result;
  }

  @Override
  public BranchContract.Model get() {
    return provideBranchModel(module, (BranchModel) modelProvider.get());
  }
}
