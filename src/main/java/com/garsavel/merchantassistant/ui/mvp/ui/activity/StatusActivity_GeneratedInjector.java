/*
 * Declares the hook that injects dependencies into a StatusActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface StatusActivity_GeneratedInjector {
  public abstract void injectStatusActivity(StatusActivity statusActivity);
}
