/*
 * Declares a single method that injects members into a given LabelPrintActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface LabelPrintActivity_GeneratedInjector {
  void injectLabelPrintActivity(LabelPrintActivity labelPrintActivity);
}
