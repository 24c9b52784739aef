/*
 * Implements the model's assisted factory by forwarding create(args) to
 * FreshPurchaseListItemFilterModel_Factory, which adds a repository from its own provider. Both
 * static creators wrap a single instance in an InstanceFactory, so that provider returns the same
 * factory object each time.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

public final class FreshPurchaseListItemFilterModel_AssistedFactory_Impl implements FreshPurchaseListItemFilterModel.AssistedFactory {
  private final FreshPurchaseListItemFilterModel_Factory delegateFactory;

  public FreshPurchaseListItemFilterModel_AssistedFactory_Impl(
      FreshPurchaseListItemFilterModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FreshPurchaseListItemFilterModel create(String[] args) {
    // args passes through untouched as the model's item array.
    return delegateFactory.get(args);
  }

  public static javax.inject.Provider createFactoryProvider(
      FreshPurchaseListItemFilterModel_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new FreshPurchaseListItemFilterModel_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider create(
      FreshPurchaseListItemFilterModel_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new FreshPurchaseListItemFilterModel_AssistedFactory_Impl(delegateFactory));
  }
}
