/*
 * Fills the model field of SearchItemForGoodsListActivity from a Provider. injectMembers casts the
 * untyped instance to that activity, then passes the provider's object, cast to
 * SearchItemForGoodsListModel, to injectModel, which writes the package-private field directly.
 * The constructor is private, so create is the way to build an instance, and provider.get() is
 * called on every injection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.model.SearchItemForGoodsListModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SearchItemForGoodsListActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider modelProvider;

  private SearchItemForGoodsListActivity_MembersInjector(
      javax.inject.Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((SearchItemForGoodsListActivity) instance);
  }

  public void injectMembers(SearchItemForGoodsListActivity instance) {
    injectModel(instance, (SearchItemForGoodsListModel) modelProvider.get());
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider modelProvider) {
    return new SearchItemForGoodsListActivity_MembersInjector(modelProvider);
  }

  public static void injectModel(SearchItemForGoodsListActivity instance,
      SearchItemForGoodsListModel model) {
    instance.model = model;
  }
}
