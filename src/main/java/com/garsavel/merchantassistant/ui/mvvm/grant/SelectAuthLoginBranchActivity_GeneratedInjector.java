/*
 * Declares the one call that injects a SelectAuthLoginBranchActivity;
 * Hilt_SelectAuthLoginBranchActivity.inject calls it.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

public interface SelectAuthLoginBranchActivity_GeneratedInjector {
  void injectSelectAuthLoginBranchActivity(SelectAuthLoginBranchActivity selectAuthLoginBranchActivity);
}
