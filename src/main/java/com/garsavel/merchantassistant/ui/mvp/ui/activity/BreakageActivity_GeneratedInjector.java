/*
 * Declares the one method a dependency component uses to inject BreakageActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface BreakageActivity_GeneratedInjector {
  void injectBreakageActivity(BreakageActivity breakageActivity);
}
