/*
 * Declares one method that takes a QuickInventoryActivity to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface QuickInventoryActivity_GeneratedInjector {
    void injectQuickInventoryActivity(QuickInventoryActivity quickInventoryActivity);
}
