/*
 * The interface that Hilt_UserEditorActivity.inject casts its component to in order to inject the
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

public interface UserEditorActivity_GeneratedInjector {
  void injectUserEditorActivity(UserEditorActivity activity);
}
