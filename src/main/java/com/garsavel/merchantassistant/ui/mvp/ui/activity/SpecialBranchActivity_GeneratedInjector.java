/*
 * Declares the hook that injects dependencies into a SpecialBranchActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SpecialBranchActivity_GeneratedInjector {
  public abstract void injectSpecialBranchActivity(SpecialBranchActivity specialBranchActivity);
}
