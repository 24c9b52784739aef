/*
 * Declares the injection method a component implements to fill GoodsQueryActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface GoodsQueryActivity_GeneratedInjector {
  void injectGoodsQueryActivity(GoodsQueryActivity goodsQueryActivity);
}
