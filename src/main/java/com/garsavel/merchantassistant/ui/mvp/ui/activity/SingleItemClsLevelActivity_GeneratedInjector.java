/*
 * Declares the hook that injects dependencies into a SingleItemClsLevelActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SingleItemClsLevelActivity_GeneratedInjector {
  public abstract void injectSingleItemClsLevelActivity(SingleItemClsLevelActivity singleItemClsLevelActivity);
}
