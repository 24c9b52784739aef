/*
 * The activity's Hilt component is cast to this interface so that inject() can hand it the
 * BranchSupplierAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier;

public interface BranchSupplierAty_GeneratedInjector {
  void injectBranchSupplierAty(BranchSupplierAty branchSupplierAty);
}
