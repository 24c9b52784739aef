/*
 * Declares the one method through which the dependency-injection component fills a MainActivity's
 * injected fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
