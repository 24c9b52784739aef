/*
 * Declares one injection method taking a CollarUsedActivity and returning nothing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface CollarUsedActivity_GeneratedInjector {
    void injectCollarUsedActivity(CollarUsedActivity activity);

}
