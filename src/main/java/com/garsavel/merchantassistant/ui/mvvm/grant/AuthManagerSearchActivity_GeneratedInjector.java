/*
 * Declares the one call that injects an AuthManagerSearchActivity;
 * Hilt_AuthManagerSearchActivity.inject calls it.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

public interface AuthManagerSearchActivity_GeneratedInjector {
  void injectAuthManagerSearchActivity(AuthManagerSearchActivity authManagerSearchActivity);
}
