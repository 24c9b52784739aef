/*
 * Hilt entry point declaring member injection into BranchActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface BranchActivity_GeneratedInjector {
    void injectBranchActivity(BranchActivity branchActivity);
}
