package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Hilt entry point for injecting members into GoodsListActivity.
 */
public interface GoodsListActivity_GeneratedInjector {
  void injectGoodsListActivity(GoodsListActivity goodsListActivity);
}
