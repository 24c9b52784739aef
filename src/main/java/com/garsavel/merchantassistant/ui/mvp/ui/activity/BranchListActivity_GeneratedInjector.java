/*
 * Injection hook that fills a BranchListActivity's injected members.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface BranchListActivity_GeneratedInjector {
  void injectBranchListActivity(BranchListActivity branchListActivity);
}
