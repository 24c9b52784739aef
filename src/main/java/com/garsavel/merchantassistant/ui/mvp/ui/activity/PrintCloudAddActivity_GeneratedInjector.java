/*
 * Declares the single method through which a PrintCloudAddActivity receives injected members.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PrintCloudAddActivity_GeneratedInjector {
  void injectPrintCloudAddActivity(PrintCloudAddActivity printCloudAddActivity);
}
