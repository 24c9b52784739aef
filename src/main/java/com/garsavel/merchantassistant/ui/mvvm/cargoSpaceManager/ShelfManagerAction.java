/*
 * Wraps two parameterless ShelfManagerActivity helpers as a Kotlin Function0. Id 0 calls
 * hasStoreSelected, every other id calls createBinding, and invoke() returns the helper's result
 * as an Object.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import kotlin.jvm.functions.Function0;

// Routes each no-argument lambda id to its handler on the activity.
public final class ShelfManagerAction implements Function0 {
  public final int $context;

  public final ShelfManagerActivity $caller;

  public ShelfManagerAction(ShelfManagerActivity $caller, int $context) {
    this.$context = $context;
    this.$caller = $caller;
  }

  @Override
  public final Object invoke() {
    switch ($context) {
      case 0:
      return ShelfManagerActivity.hasStoreSelected(this.$caller);
      default:
      return ShelfManagerActivity.createBinding(this.$caller);
    }
  }
}
