/*
 * Declares the hook through which the injection framework fills LabelProfileActivity's injected
 * fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface LabelProfileActivity_GeneratedInjector {
  void injectLabelProfileActivity(LabelProfileActivity labelProfileActivity);
}
