/*
 * Declares the hook through which the injection framework fills LoginActivity's injected fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
