/*
 * Declares one injection method taking a ClientManageActivity and returning nothing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ClientManageActivity_GeneratedInjector {
    void injectClientManageActivity(ClientManageActivity activity);

}
