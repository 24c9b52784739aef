/*
 * The interface that Hilt_UserManagerActivity.inject casts its component to in order to inject the
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

public interface UserManagerActivity_GeneratedInjector {
  void injectUserManagerActivity(UserManagerActivity activity);
}
