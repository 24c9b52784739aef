/*
 * Declares the injection entry point that supplies GoodsDetailActivity's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface GoodsDetailActivity_GeneratedInjector {
  void injectGoodsDetailActivity(GoodsDetailActivity goodsDetailActivity);
}
