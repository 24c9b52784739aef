/*
 * Builds FieldMappingViewModel objects for injection. It keeps the repository provider rather than
 * a repository, so each get asks that provider again and wraps the result in a new view model.
 * newInstance builds one directly from a repository already in hand.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

public final class FieldMappingViewModel_Factory implements javax.inject.Provider {
   private final javax.inject.Provider repositoryProvider;

   private FieldMappingViewModel_Factory(javax.inject.Provider repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static FieldMappingViewModel_Factory create(javax.inject.Provider repositoryProvider) {
      return new FieldMappingViewModel_Factory(repositoryProvider);
   }

   public static FieldMappingViewModel newInstance(FieldMappingRepository repository) {
      return new FieldMappingViewModel(repository);
   }

   @Override
   public FieldMappingViewModel get() {
      return newInstance((FieldMappingRepository)this.repositoryProvider.get());
   }
}
