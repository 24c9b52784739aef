/*
 * Adapts two list-taking SelectShelfActivity helpers to Kotlin's Function1, casting the argument
 * to a raw List and choosing the helper by the id fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each one-argument lambda id to its handler on the activity.
public final class SelectShelfDispatcher implements Function1 {
  public final int $context;

  public final SelectShelfActivity $caller;

  public SelectShelfDispatcher(SelectShelfActivity $caller, int $context) {
    this.$context = $context;
    this.$caller = $caller;
  }

  @Override
  public final Object invoke(Object o) {
    switch ($context) {
      case 0:
      return SelectShelfActivity.buildShelfItems(this.$caller, (List) o);
      // Every id except 0 routes to updateShelfAdapter.
      default:
      return SelectShelfActivity.updateShelfAdapter(this.$caller, (List) o);
    }
  }
}
