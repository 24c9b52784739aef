/*
 * Declares one method that takes a TakeAwayActivity instance to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface TakeAwayActivity_GeneratedInjector {
    
    void injectTakeAwayActivity(TakeAwayActivity takeAwayActivity);
}
