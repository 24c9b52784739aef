/*
 * Builds FreshWeighMainViewModel for dependency injection. create stores two providers, and each
 * get pulls a FreshWeighRepository and a MainModel from them and hands both to newInstance, which
 * calls the constructor. Every get builds a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import com.garsavel.merchantassistant.ui.mvp.model.MainModel;

public final class FreshWeighMainViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider repositoryProvider;

  private final javax.inject.Provider mainModelProvider;

  private FreshWeighMainViewModel_Factory(javax.inject.Provider repositoryProvider,
      javax.inject.Provider mainModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public FreshWeighMainViewModel get() {
    // The casts assume the providers supply exactly these types; any other type throws
    // ClassCastException here rather than at create time.
    return newInstance((FreshWeighRepository) repositoryProvider.get(), (MainModel) mainModelProvider.get());
  }

  public static FreshWeighMainViewModel_Factory create(
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider mainModelProvider) {
    return new FreshWeighMainViewModel_Factory(repositoryProvider, mainModelProvider);
  }

  public static FreshWeighMainViewModel newInstance(FreshWeighRepository repository,
      MainModel mainModel) {
    return new FreshWeighMainViewModel(repository, mainModel);
  }
}
