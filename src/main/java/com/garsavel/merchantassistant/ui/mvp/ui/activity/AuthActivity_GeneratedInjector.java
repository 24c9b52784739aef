/*
 * Declares one method for injecting dependencies into an AuthActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
