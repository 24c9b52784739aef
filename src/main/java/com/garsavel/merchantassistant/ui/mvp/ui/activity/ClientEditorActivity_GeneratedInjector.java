/*
 * Declares one injection method taking a ClientEditorActivity and returning nothing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ClientEditorActivity_GeneratedInjector {
    void injectClientEditorActivity(ClientEditorActivity activity);

}
