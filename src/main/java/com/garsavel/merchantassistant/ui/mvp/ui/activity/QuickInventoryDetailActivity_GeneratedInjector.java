/*
 * Declares one method that takes a QuickInventoryDetailActivity to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface QuickInventoryDetailActivity_GeneratedInjector {
    void injectQuickInventoryDetailActivity(QuickInventoryDetailActivity quickInventoryDetailActivity);
}
