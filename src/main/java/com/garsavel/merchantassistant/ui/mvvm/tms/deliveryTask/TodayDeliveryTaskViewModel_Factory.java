/*
 * Creates TodayDeliveryTaskViewModel instances on demand, asking the stored provider for a
 * DeliveryTaskRepository on every get() and passing it to the view model's constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

public final class TodayDeliveryTaskViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider repositoryProvider;

  private TodayDeliveryTaskViewModel_Factory(javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TodayDeliveryTaskViewModel get() {
    // The cast assumes the provider yields a DeliveryTaskRepository; any other type throws
    // ClassCastException here, not in create().
    return newInstance((DeliveryTaskRepository) repositoryProvider.get());
  }

  public static TodayDeliveryTaskViewModel_Factory create(
      javax.inject.Provider repositoryProvider) {
    return new TodayDeliveryTaskViewModel_Factory(repositoryProvider);
  }

  public static TodayDeliveryTaskViewModel newInstance(DeliveryTaskRepository repository) {
    return new TodayDeliveryTaskViewModel(repository);
  }
}
