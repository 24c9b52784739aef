/*
 * Declares the injection entry point that supplies GoodsEditMoreSupplierActivity with its
 * dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface GoodsEditMoreSupplierActivity_GeneratedInjector {
  void injectGoodsEditMoreSupplierActivity(GoodsEditMoreSupplierActivity goodsEditMoreSupplierActivity);
}
