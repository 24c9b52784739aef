/*
 * Callback interface with one method, called after a save succeeds.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SaveListener {
    void onSaveSucceed();
}
