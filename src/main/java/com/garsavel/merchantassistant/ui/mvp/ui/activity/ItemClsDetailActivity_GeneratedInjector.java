/*
 * Declares the injection entry point for ItemClsDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ItemClsDetailActivity_GeneratedInjector {
  void injectItemClsDetailActivity(ItemClsDetailActivity itemClsDetailActivity);
}
