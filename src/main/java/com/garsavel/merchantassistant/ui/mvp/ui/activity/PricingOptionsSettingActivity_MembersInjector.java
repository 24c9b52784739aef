/*
 * Fills the repository field of a PricingOptionsSettingActivity through dagger's MembersInjector
 * contract: create wraps a provider, and each injectMembers call takes one GoodsPricingRepository
 * from it and hands it to injectRepository, which assigns the field directly.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.MembersInjector;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import javax.inject.Provider;

public final class PricingOptionsSettingActivity_MembersInjector implements MembersInjector<PricingOptionsSettingActivity> {
  private final Provider<GoodsPricingRepository> repositoryProvider;

  private PricingOptionsSettingActivity_MembersInjector(
      Provider<GoodsPricingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PricingOptionsSettingActivity> create(
      Provider<GoodsPricingRepository> repositoryProvider) {
    return new PricingOptionsSettingActivity_MembersInjector(repositoryProvider);
  }

  /**
   * A fresh provider get happens on every call, so whether activities share one repository depends
   * on the provider's scope.
   */
  @Override
  public void injectMembers(PricingOptionsSettingActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so the field can also be set from an already obtained repository without going through
   * a provider.
   */
  public static void injectRepository(PricingOptionsSettingActivity instance,
      GoodsPricingRepository repository) {
    instance.repository = repository;
  }
}
