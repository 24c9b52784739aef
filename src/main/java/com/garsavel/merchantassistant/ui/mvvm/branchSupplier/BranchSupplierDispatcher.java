/*
 * Adapts five one-argument BranchSupplierAty helpers to Kotlin's Function1. The id fixed at
 * construction selects the static helper and the cast applied to the untyped argument: a List, a
 * BillsSettingSwitchListener, the ImageButton, an Rx Disposable or a String.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier;

import android.widget.ImageButton;

import kotlin.jvm.functions.Function1;

import listener.BillsSettingSwitchListener;

import java.util.List;

import io.reactivex.disposables.Disposable;

// Routes each one-argument lambda id to its handler on the activity.
public final class BranchSupplierDispatcher implements Function1 {
  public final int $context;

  public final BranchSupplierAty $caller;

  public BranchSupplierDispatcher(BranchSupplierAty $caller, int $context) {
    this.$context = $context;
    this.$caller = $caller;
  }

  @Override
  public final Object invoke(Object o) {
    // The cast runs inside each case, so an argument of the wrong type for the id throws
    // ClassCastException.
    switch ($context) {
      case 0:
      return BranchSupplierAty.updateList(this.$caller, (List) o);
      case 1:
      return BranchSupplierAty.bindSwitchListener(this.$caller, (BillsSettingSwitchListener) o);
      case 2:
      return BranchSupplierAty.onBackClick(this.$caller, (ImageButton) o);
      case 3:
      return BranchSupplierAty.addDisposable(this.$caller, (Disposable) o);
      // Id 4, every larger id and any negative id land here, and the argument must be a String.
      default:
      return BranchSupplierAty.onKeywordChanged(this.$caller, (String) o);
    }
  }
}
