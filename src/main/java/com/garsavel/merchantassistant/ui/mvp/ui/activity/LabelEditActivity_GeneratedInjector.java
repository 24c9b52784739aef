/*
 * Declares a single method that injects members into a given LabelEditActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface LabelEditActivity_GeneratedInjector {
  void injectLabelEditActivity(LabelEditActivity labelEditActivity);
}
