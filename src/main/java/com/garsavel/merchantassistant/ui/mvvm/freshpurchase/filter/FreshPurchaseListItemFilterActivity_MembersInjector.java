/*
 * Sets the filter activity's assistedFactory field from a provider. create stores the provider,
 * and each injectMembers call fetches a factory from it and writes it through the static
 * injectAssistedFactory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

public final class FreshPurchaseListItemFilterActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider assistedFactoryProvider;

  private FreshPurchaseListItemFilterActivity_MembersInjector(
      javax.inject.Provider assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public void injectMembers(Object instance) {
    // The untyped overload casts and delegates, so passing anything but the filter activity throws
    // ClassCastException.
    injectMembers((FreshPurchaseListItemFilterActivity) instance);
  }

  public void injectMembers(FreshPurchaseListItemFilterActivity instance) {
    // The provider is queried on every call, so whether activities share one factory depends on
    // that provider.
    injectAssistedFactory(instance,
        (FreshPurchaseListItemFilterModel.AssistedFactory) assistedFactoryProvider.get());
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider assistedFactoryProvider) {
    return new FreshPurchaseListItemFilterActivity_MembersInjector(assistedFactoryProvider);
  }

  public static void injectAssistedFactory(FreshPurchaseListItemFilterActivity instance,
      FreshPurchaseListItemFilterModel.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
