/*
 * The activity's Hilt component is cast to this interface so that inject() can hand it the
 * ShelfManagerActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

public interface ShelfManagerActivity_GeneratedInjector {
  void injectShelfManagerActivity(ShelfManagerActivity shelfManagerActivity);
}
