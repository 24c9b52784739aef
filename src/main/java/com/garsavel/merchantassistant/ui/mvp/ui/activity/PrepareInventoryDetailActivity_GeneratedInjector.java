/*
 * Declares one method that takes a PrepareInventoryDetailActivity to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PrepareInventoryDetailActivity_GeneratedInjector {
  void injectPrepareInventoryDetailActivity(PrepareInventoryDetailActivity prepareInventoryDetailActivity);
}
