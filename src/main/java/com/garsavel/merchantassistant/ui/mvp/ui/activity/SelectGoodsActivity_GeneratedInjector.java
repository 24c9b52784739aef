/*
 * Dagger entry point whose one method injects a SelectGoodsActivity's fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SelectGoodsActivity_GeneratedInjector {
  void injectSelectGoodsActivity(SelectGoodsActivity selectGoodsActivity);
}
