/*
 * Wraps four parameterless BranchSupplierAty helpers as a Kotlin Function0, so each can be passed
 * where a lambda is expected. The int fixed at construction picks which static helper invoke()
 * runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier;

import kotlin.jvm.functions.Function0;

// Routes each no-argument lambda id to its handler on the activity.
public final class BranchSupplierAction implements Function0 {
  public final int $context;

  public final BranchSupplierAty $caller;

  public BranchSupplierAction(BranchSupplierAty $caller, int $context) {
    this.$context = $context;
    this.$caller = $caller;
  }

  @Override
  public final Object invoke() {
    switch ($context) {
      case 0:
      return BranchSupplierAty.initView(this.$caller);
      case 1:
      return BranchSupplierAty.loadData(this.$caller);
      case 2:
      return BranchSupplierAty.createAdapter(this.$caller);
      // Any id other than 0, 1 or 2, negatives included, runs setupListeners.
      default:
      return BranchSupplierAty.setupListeners(this.$caller);
    }
  }
}
