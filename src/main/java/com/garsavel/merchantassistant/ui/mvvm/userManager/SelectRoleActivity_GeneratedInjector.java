/*
 * The interface that Hilt_SelectRoleActivity.inject casts its component to in order to inject the
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

public interface SelectRoleActivity_GeneratedInjector {
  void injectSelectRoleActivity(SelectRoleActivity activity);
}
