/*
 * The saved transition, in Manual, NoAudit and Original variants.
 */
package com.garsavel.merchantassistant.base.state;

public interface ISavedState {

    void setSavedForManual();
    void setSavedForNoAudit();
    void setSavedForOriginal();

}
