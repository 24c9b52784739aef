/*
 * Declares one method that performs injection into a given SupActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SupActivity_GeneratedInjector {
    void injectSupActivity(SupActivity supActivity);
}
