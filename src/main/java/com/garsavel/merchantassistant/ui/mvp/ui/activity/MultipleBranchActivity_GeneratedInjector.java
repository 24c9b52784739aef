/*
 * Injector interface with one method that takes a MultipleBranchActivity for member injection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface MultipleBranchActivity_GeneratedInjector {
  void injectMultipleBranchActivity(
      MultipleBranchActivity multipleBranchActivity);
}
