/*
 * Declares the single method through which a PrintCloudStoreActivity receives injected members.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PrintCloudStoreActivity_GeneratedInjector {
  void injectPrintCloudStoreActivity(PrintCloudStoreActivity printCloudStoreActivity);
}
