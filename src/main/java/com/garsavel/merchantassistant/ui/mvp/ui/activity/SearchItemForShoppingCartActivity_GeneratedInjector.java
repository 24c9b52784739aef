/*
 * Declares one method that takes a SearchItemForShoppingCartActivity so its dependencies can be
 * injected.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SearchItemForShoppingCartActivity_GeneratedInjector {
  void injectSearchItemForShoppingCartActivity(
      SearchItemForShoppingCartActivity searchItemForShoppingCartActivity);
}
