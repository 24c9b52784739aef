/*
 * Builds CrossDockPickingViewModel for dependency injection from three providers for the
 * repository, inventory source and scan source. create only stores the providers; each get call
 * fetches one value from each and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

public final class CrossDockPickingViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider repositoryProvider;

  private final javax.inject.Provider inventorySourceProvider;

  private final javax.inject.Provider scanSourceProvider;

  private CrossDockPickingViewModel_Factory(
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider inventorySourceProvider,
      javax.inject.Provider scanSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.inventorySourceProvider = inventorySourceProvider;
    this.scanSourceProvider = scanSourceProvider;
  }

  @Override
  public CrossDockPickingViewModel get() {
    // The casts assume each provider yields the matching type; a wrong binding fails here with
    // ClassCastException. Providers are read in constructor order, repository first.
    return newInstance((CrossDockPickingRepository) repositoryProvider.get(),
        (CrossDockPickingInventorySource) inventorySourceProvider.get(),
        (CrossDockPickingScanSource) scanSourceProvider.get());
  }

  public static CrossDockPickingViewModel_Factory create(
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider inventorySourceProvider,
      javax.inject.Provider scanSourceProvider) {
    return new CrossDockPickingViewModel_Factory(repositoryProvider, inventorySourceProvider, scanSourceProvider);
  }

  public static CrossDockPickingViewModel newInstance(CrossDockPickingRepository repository,
      CrossDockPickingInventorySource inventorySource, CrossDockPickingScanSource scanSource) {
    return new CrossDockPickingViewModel(repository, inventorySource, scanSource);
  }
}
