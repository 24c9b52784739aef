/*
 * Declares the one call that injects an AuthManagerActivity; Hilt_AuthManagerActivity.inject casts
 * its component to this type.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

public interface AuthManagerActivity_GeneratedInjector {
  void injectAuthManagerActivity(AuthManagerActivity authManagerActivity);
}
