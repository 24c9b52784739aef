/*
 * Declares the injection entry point through which GoodsEditMoreSupplierItemSelectActivity
 * receives its dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface GoodsEditMoreSupplierItemSelectActivity_GeneratedInjector {
  void injectGoodsEditMoreSupplierItemSelectActivity(
      GoodsEditMoreSupplierItemSelectActivity goodsEditMoreSupplierItemSelectActivity);
}
