package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Hilt entry point for injecting members into GoodsEditorActivity.
 */
public interface GoodsEditorActivity_GeneratedInjector {
  void injectGoodsEditorActivity(GoodsEditorActivity goodsEditorActivity);
}
