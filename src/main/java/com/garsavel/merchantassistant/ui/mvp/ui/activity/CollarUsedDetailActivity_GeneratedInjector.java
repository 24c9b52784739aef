/*
 * Declares one injection method taking a CollarUsedDetailActivity and returning nothing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface CollarUsedDetailActivity_GeneratedInjector {
    void injectCollarUsedDetailActivity(CollarUsedDetailActivity activity);

}
