/*
 * ShelvesOutDoneActivity's Hilt base class casts its activity component to this interface to
 * inject fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut;

public interface ShelvesOutDoneActivity_GeneratedInjector {
    void injectShelvesOutDoneActivity(ShelvesOutDoneActivity shelvesOutDoneActivity);
}
