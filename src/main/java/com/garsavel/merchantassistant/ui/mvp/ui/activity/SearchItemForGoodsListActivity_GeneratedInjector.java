/*
 * Declares one method that takes a SearchItemForGoodsListActivity so its dependencies can be
 * injected.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SearchItemForGoodsListActivity_GeneratedInjector {
  void injectSearchItemForGoodsListActivity(
      SearchItemForGoodsListActivity searchItemForGoodsListActivity);
}
