/*
 * Declares one method that takes a TakeAwayDetailActivity instance to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface TakeAwayDetailActivity_GeneratedInjector {
    
    void injectTakeAwayDetailActivity(TakeAwayDetailActivity takeAwayDetailActivity);
}
