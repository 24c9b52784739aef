/*
 * Declares the one method a dependency component uses to inject BreakageDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface BreakageDetailActivity_GeneratedInjector {
  void injectBreakageDetailActivity(BreakageDetailActivity breakageDetailActivity);
}
