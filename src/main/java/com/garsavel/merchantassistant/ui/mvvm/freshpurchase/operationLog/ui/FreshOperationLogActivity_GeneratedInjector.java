/*
 * Declares the one method that Hilt_FreshOperationLogActivity.inject calls on its component to
 * inject a FreshOperationLogActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui;

public interface FreshOperationLogActivity_GeneratedInjector {
  void injectFreshOperationLogActivity(FreshOperationLogActivity freshOperationLogActivity);
}
